/*
 * Gson-mapped description of one inbox attachment, read from upper-case JSON keys such as FILE_ID
 * and SIZE_MB into private String fields. equals, hashCode and toString all walk the same eight
 * fields, so the class behaves as a value type in sets, maps and list comparisons. Keep the three
 * methods in step when a field is added.
 */
package ae.gov.telvetro.smartsupplier.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final  class InboxAttachment {
    /**
     * Two attachments are equal only when all eight fields match; Intrinsics.areEqual treats two
     * nulls as equal and otherwise calls equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InboxAttachment)) return false;

        InboxAttachment that = (InboxAttachment)other;
        if(Intrinsics.areEqual(this.description, that.description) && Intrinsics.areEqual(this.fileId,that.fileId)&& Intrinsics.areEqual(this.fileName,that.fileName)
         && Intrinsics.areEqual(this.fileType,that.fileType)&& Intrinsics.areEqual(this.fileTypeDescr,that.fileTypeDescr)&& Intrinsics.areEqual(this.itemKey,that.itemKey)
                && Intrinsics.areEqual(this.sizeMb,that.sizeMb)&& Intrinsics.areEqual(this.title,that.title)){
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        String description = this.description;
        int result = (description != null ? description.hashCode() : 0) * 31;
        String fileId = this.fileId;
        result = (result + (fileId != null ? fileId.hashCode() : 0)) * 31;
        String fileName = this.fileName;
        result = (result + (fileName != null ? fileName.hashCode() : 0)) * 31;
        String fileType = this.fileType;
        result = (result + (fileType != null ? fileType.hashCode() : 0)) * 31;
        String fileTypeDescr = this.fileTypeDescr;
        result = (result + (fileTypeDescr != null ? fileTypeDescr.hashCode() : 0)) * 31;
        String itemKey = this.itemKey;
        result = (result + (itemKey != null ? itemKey.hashCode() : 0)) * 31;
        String sizeMb = this.sizeMb;
        result = (result + (sizeMb != null ? sizeMb.hashCode() : 0)) * 31;
        String title = this.title;
        int hash = result + (title != null ? title.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        String description = this.description;
        String fileId = this.fileId;
        String fileName = this.fileName;
        String fileType = this.fileType;
        String fileTypeDescr = this.fileTypeDescr;
        String itemKey = this.itemKey;
        String sizeMb = this.sizeMb;
        String title = this.title;
        return "InboxAttachment(description=" + description + ", fileId=" + fileId + ", fileName=" + fileName + ", fileType=" + fileType + ", FileTypeDescr=" + fileTypeDescr + ", itemKey=" + itemKey  + ", sizeMb=" + sizeMb+ ", title=" + title +")";
    }

    /**
     * Only description, fileId, fileName and sizeMb have getters; the other four fields are read
     * here only by equals, hashCode and toString.
     */
    @SerializedName("DESCRIPTION")
    private String description;
    @SerializedName("FILE_ID")
    private String fileId;
    @SerializedName("FILE_NAME")
    private String fileName;
    @SerializedName("FILE_TYPE")
    private String fileType;
    @SerializedName("FILE_TYPE_DESCR")
    private String fileTypeDescr;
    @SerializedName("ITEM_KEY")
    private String itemKey;
    @SerializedName("SIZE_MB")
    private String sizeMb;
    @SerializedName("TITLE")
    private String title;

    public final String getDescription() {
        return description;
    }

    public final String getFileId() {
        return fileId;
    }

    public final String getFileName() {
        return fileName;
    }


    /**
     * sizeMb stays the raw string from the reply; no number parsing happens here.
     */
    public final String getSizeMb() {
        return sizeMb;
    }



}
