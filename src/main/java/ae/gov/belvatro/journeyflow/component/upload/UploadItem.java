/*
 * Holds one upload entry: group and file names, a file id, size and bytes as strings, a bitmap
 * preview, an icon name, a color and a status. Gson maps the fields through their SerializedName
 * keys; position has none, so Gson uses the field name. DocumentAdapter reads the group name, file
 * name, icon and color, and UploadAdapter reads the bitmap.
 */
package ae.gov.belvatro.journeyflow.component.upload;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadItem implements Serializable {
    /**
     * groupName has no setter, so its value comes from deserialization.
     */
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("bitmap")
    private Bitmap bitmap;
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("size")
    private String size;
    @SerializedName("bytes")
    private String bytes;
    @SerializedName("fileId")
    private String fileId;
    @SerializedName("icon")
    private String icon;
    private int position;

    /**
     * The empty-string default sends items with no color past DocumentAdapter's color branch. Gson
     * keeps this default when the key is absent, because the class has a no-argument constructor.
     */
    @SerializedName("foregroundColor")
    private String foregroundColor="";

    @SerializedName("fileStatus")
    private String fileStatus="";

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getBytes() {
        return bytes;
    }

    public void setBytes(String bytes) {
        this.bytes = bytes;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(String foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public String getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(String fileStatus) {
        this.fileStatus = fileStatus;

    }
}
