/*
 * Marks a Path as serializable so it can be written into a parcel; a package-visible copy
 * constructor lets shapes duplicate paths.
 */
package ae.gov.telvetro.smartsupplier.customviews.paint.pojo;

import android.graphics.Path;

import java.io.Serializable;

public class SerializablePath extends Path implements Serializable
{
    public SerializablePath(){
        super();
    }
    SerializablePath(SerializablePath src){
        super(src);
    }
}
