/*
 * Holds no-op click and selection hooks that subclasses override as needed.
 */
package ae.gov.belvatro.journeyflow.model;

import android.view.View;

import java.io.Serializable;

public class JourneyCallbacks implements Serializable {
    public void onViewClick(View view){}

    public void onSelect(String name){
    }
}
