/*
 * Gson-mapped payload of a fetched attachment, holding the FILE_DATA content, the file name and
 * the extension as strings. Equality, hashing and toString cover all three fields, in the order
 * fileData, fileName, ext.
 */
package ae.gov.telvetro.smartsupplier.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InboxAttachmentData {

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InboxAttachmentData)) return false;

        InboxAttachmentData that = (InboxAttachmentData)other;
        if(Intrinsics.areEqual(this.fileData,that.fileData) && Intrinsics.areEqual(this.fileName, that.fileName)
                && Intrinsics.areEqual(this.ext, that.ext)){
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        String fileData = this.fileData;
        int result = (fileData != null ? fileData.hashCode() : 0) * 31;
        String fileName = this.fileName;
        result = (result + (fileName != null ? fileName.hashCode() : 0)) * 31;
        String ext = this.ext;
        result = result + (ext != null ? ext.hashCode() : 0);
        return result;
    }

    /**
     * Prints the whole fileData string, so the text grows with the attachment content.
     */
    @Override
    public String toString() {
        String fileData = this.fileData;
        String fileName = this.fileName;
        String ext = this.ext;
        return "InboxAttachmentData(FILE_DATA=" + fileData + ", FILE_NAME=" + fileName + ", EXT=" + ext + ")";
    }

    @SerializedName("FILE_DATA")
    private String fileData;
    @SerializedName("FILE_NAME")
    private String fileName;
    /**
     * ext has no getter and is used only by equals, hashCode and toString.
     */
    @SerializedName("EXT")
    private String ext;

    public final String getFileData() {
        return fileData;
    }

    public final String getFileName() {
        return fileName;
    }



}
