/*
 * Model holding one image name, filled from the JSON key imageName.
 */
package ae.gov.telvetro.model2;

import com.google.gson.annotations.SerializedName;

public class ImageInfo  {

	@SerializedName("imageName")
	private String imageName;

	public String getImageName(){
		return imageName;}

}
