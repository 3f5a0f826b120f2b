/*
 * Turns untyped chart data into DataPoint objects by writing it to JSON with Gson and reading it
 * back as a DataPoint array.
 */
package ae.gov.belvatro.journeyflow.component.graph;

import com.google.gson.Gson;

import ae.gov.belvatro.journeyflow.model.chart.DataPoint;

import java.util.Arrays;
import java.util.List;

public class ChartDataConverter {
    public static List<DataPoint> convert(Object object){
        Gson gson = new Gson();
        String data = gson.toJson(object);
        return Arrays.asList(gson.fromJson(data, DataPoint[].class));
    }
}
