/*
 * Pairs a Sequence with the time it was stored and tells whether that entry has expired; the pair
 * can be written to and read from a Parcel.
 */
package ae.gov.belvatro.journeyflow.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class JourneyCache implements Parcelable {

    @SerializedName("sequence")
    private Sequence sequence;

    @SerializedName("timestamp")
    private long timestamp;

    public JourneyCache(Sequence sequence, long timestamp) {
        this.sequence = sequence;
        this.timestamp = timestamp;
    }

    public Sequence getSequence() {
        return sequence;
    }

    public boolean isValid() {
        // Valid while the stored time plus the sequence's cache time is still later than the
        // current clock in milliseconds. For example, timestamp 1,000,000 and cache time 60,000
        // stay valid until the clock reaches 1,060,000, which already counts as expired because
        // the comparison is strict. sequence must not be null here.
        return timestamp + sequence.getCacheTime() > Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(sequence, flags);
        parcel.writeLong(this.timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected JourneyCache(Parcel parcel) {
        // Reads in the order it was written: the Sequence first, then the timestamp.
        this.sequence = parcel.readParcelable(Sequence.class.getClassLoader());
        this.timestamp = parcel.readLong();
    }

    public static final Creator<JourneyCache> CREATOR = new Creator<JourneyCache>() {
        @Override
        public JourneyCache createFromParcel(Parcel in) {
            return new JourneyCache(in);
        }

        @Override
        public JourneyCache[] newArray(int size) {
            return new JourneyCache[size];
        }
    };
}
