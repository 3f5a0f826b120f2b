/*
 * Abstract binding exposing one HorizontalBarChart. A subclass finds the chart among the inflated
 * views and passes it in, and the constructor stores it after ViewDataBinding setup.
 */
package app.ui.binding;

import ae.gov.belvatro.journeyflow.component.graph.HorizontalBarChart;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBarChartBinding2 extends ViewDataBinding {
   public final HorizontalBarChart barChart;

   protected BaseBarChartBinding2(Object bindingComponent, View root, int localFieldCount, HorizontalBarChart barChart) {
      super(bindingComponent, root, localFieldCount);
      this.barChart = barChart;
   }
}
