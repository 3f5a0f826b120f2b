/*
 * Extends the list adapter contract so another RecyclerView adapter can be attached as a
 * decoration.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface DecoratedAdapter<V extends RecyclerView.ViewHolder, T> extends ListAdapter<V, T>{


    void setDecoration(RecyclerView.Adapter decoration);

}
