/*
 * Single-method callback that hands an untyped List to its implementer.
 */
package ae.gov.belvatro.journeyflow.component.adapter;

import java.util.List;

public interface ItemsLoadListener {
    void onItemsLoaded(List items);

}
