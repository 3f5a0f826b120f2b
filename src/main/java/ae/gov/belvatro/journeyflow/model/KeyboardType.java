/*
 * Lists keyboard styles named in JSON. Gson maps each quoted name, such as "NumberPad", to its
 * constant, and a name not listed here parses to null.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

public enum KeyboardType {
    @SerializedName("NumberPad")
    NUMBER_PAD,
    @SerializedName("ASCIICapable")
    ASCII_CAPABLE,
    @SerializedName("NumbersAndPunctuations")
    NUMBER_PUNCTUATIONS,
    @SerializedName("URL")
    URL,
    @SerializedName("PhonePad")
    PHONE_PAD,
    @SerializedName("NamePhonePad")
    NAME_PHONE_PAD,
    @SerializedName("EmailAddress")
    EMAIL_ADDRESS,
    @SerializedName("DecimalPad")
    DECIMAL_PAD
}
