/*
 * Parses component JSON with Gson, hands each model to ComponentFactory.createComponent inside a
 * freshly set-up Robolectric activity, then reads the built views back by resource id. Each test
 * covers one component type: a section header, a form input, a listing with one nested child, and
 * a pie chart with two data points. The assertions show which model field lands in which view.
 */
package ae.gov.belvatro.journeyflow.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ae.gov.belvatro.journeyflow.component.ComponentContract;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.telvetro.ui.form.FormField;
import app.resources.ViewIds;

/** ComponentFactory builds one component of each group from its JSON model and binds the model into its views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComponentFactoryTest {

    /** Parses the JSON as the app does and builds the component into a screen's parent. */
    private ComponentContract build(String json) {
        // A new activity on each call means no test sees views from another; setup() takes it
        // through create, start and resume.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        parent.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(parent);
        // Quotes are swapped so the test JSON can use single quotes inside Java strings, which
        // also means no value here can hold an apostrophe.
        Component model = new Gson().fromJson(json.replace('\'', '"'), Component.class);
        ComponentContract component = ComponentFactory.createComponent(activity, parent, model, new Bus());
        // The test attaches the returned view to the parent, so the component sits in the
        // activity's hierarchy as it would on a screen.
        parent.addView(component.getView());
        return component;
    }

    /**
     * Casts to TextView, so an id naming another kind of view throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void displaySectionHeaderShowsItsTitleAndStep() {
        View view = build("{'type':'section_header','name':'h','title':'Company details','detail':'1/3'}").getView();
        assertEquals("Company details", text(view, ViewIds.headerTitle));
        assertEquals("1/3", text(view, ViewIds.step));
        // The model sets detail to 1/3, and the step view is then expected to show it and be
        // VISIBLE.
        assertEquals(View.VISIBLE, view.findViewById(ViewIds.step).getVisibility());
    }

    @Test
    public void inputFormInputShowsItsLabelAndValue() {
        // FormField gives its title and edit text fresh ids, so they are read through it.
        FormField field = (FormField) build("{'type':'form_input','name':'amount','title':'Amount','value':'1250','placeholder':'AED'}");
        assertEquals("Amount", field.getTitleView().getText().toString());
        assertEquals("1250", field.getEditText().getText().toString());
        // The model's placeholder becomes the edit text's hint rather than its text.
        assertEquals("AED", field.getEditText().getHint().toString());
    }

    @Test
    public void listingShowsItsRowAndBuildsItsChildComponents() {
        View view = build("{'type':'listing','name':'l','title':'Invoices','subDetail':'2 open',"
                + "'components':[{'type':'section_header','name':'c','title':'INV-1'}]}").getView();
        assertEquals("Invoices", text(view, ViewIds.txtViewTitle));
        assertEquals("2 open", text(view, ViewIds.subdetail));
        // The nested components entry is built into this layout, so one model child gives one
        // child view here.
        ViewGroup children = view.findViewById(ViewIds.cmpLayout);
        assertEquals(1, children.getChildCount());
        assertEquals("INV-1", text(children.getChildAt(0), ViewIds.headerTitle));
    }

    @Test
    public void pieChartShowsItsTitleAndOneSlicePerDataPoint() {
        View view = build("{'type':'pie_chart','name':'p','title':'Spend','detail':'75%','data':["
                + "{'label':'Paid','value':'75','color':'#00FF00'},{'label':'Due','value':'25','color':'#FF0000'}]}").getView();
        assertEquals("Spend", text(view, ViewIds.title));
        PieChart chart = view.findViewById(ViewIds.pie_chart);
        // Two entries in data give two chart entries, one per slice.
        assertEquals(2, chart.getData().getEntryCount());
    }
}
