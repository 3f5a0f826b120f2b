/*
 * Eagerly created singleton that locates downloaded images in the app's private storage and
 * persists the list of failed image downloads as JSON in the app preferences.
 */
package ae.gov.telvetro.resourcemanager.manager;

import ae.gov.telvetro.model2.ImageInfo;
import ae.gov.telvetro.utils.AppPreferences;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ResourceManager {

	static final String TAG = "ae.gov.telvetro.resourcemanager.manager.a";

	private static final String FAILED_IMAGES = "FAILED_IMAGES";

	private static ResourceManager instance;

	/**
	 * Filled by ImageCallback on errors; saveFailedImages writes the whole list, replacing
	 * whatever was stored before under FAILED_IMAGES.
	 */
	List<ImageInfo> failedImages = new ArrayList<>();

	private ResourceManager() {
	}

	private File getImageFile(Context context, String fileName) {

		// getDir creates the private "imageDir" directory if it does not exist yet.
		File directory = new ContextWrapper(context).getDir("imageDir", Context.MODE_PRIVATE);

		return new File(directory, fileName);

	}

	/**
	 * The density suffix is always the same, so "logo" maps to "logo_Android_xxhdpi.png".
	 */
	private String buildImageFileName(Context context, String imageName) {

		return imageName + "_" + getDensitySuffix(context) + ".png";

	}

	private String getDensitySuffix(Context context) {

		return "Android_xxhdpi";
	}


	public static ResourceManager getInstance() {
		return instance;
	}

	final void saveFailedImages(Context context) {

		Gson gson = new Gson();
		String json = gson.toJson(failedImages);

		AppPreferences.getInstance(context).putString(FAILED_IMAGES, json);
	}

	public String getImagePath(Context context, String imageName) {

		String fileName = buildImageFileName(context, imageName);


		File imageFile = getImageFile(context, fileName);

		if (imageFile != null && imageFile.exists()) {
			return imageFile.getAbsolutePath();
		}

		// An empty string, not null, signals that the image file is absent.
		return "";
	}

	static {
		// Created when the class loads, so getInstance never returns null.
		instance = new ResourceManager();
	}

}
