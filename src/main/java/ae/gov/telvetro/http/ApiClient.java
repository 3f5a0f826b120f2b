/*
 * Builds one Retrofit instance whose HTTP calls pass through an AuthInterceptor and whose JSON is
 * handled by a Gson configured with forgiving adapters. Numbers and booleans may arrive as strings
 * or empty strings, lists may arrive as a single bare value, and dates are parsed against formats
 * a subclass supplies. Subclasses customise parsing only through the getTypeAdapters and
 * getDefaultDateFormats hooks, which the constructor reads, and they obtain service interfaces
 * from create2. The remaining public setters forward to the one shared interceptor, which is
 * attached to the OkHttp client used by every request made through this client.
 */
package ae.gov.telvetro.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class ApiClient {

    /**
     * Static, so every instance shares it and the most recently constructed client overwrites it;
     * each Retrofit instance keeps the URL it was built with.
     */
    private static String baseUrl;
    private Retrofit retrofit = null;
    /**
     * Holds the credentials and headers; the setters below mutate this one object, which stays
     * attached to the OkHttp client built in the constructor.
     */
    private AuthInterceptor client = null;
    private OkHttpClient okHttpClient;


    public ApiClient(String baseUrl, String username, String password) {

        // Only the empty string is rejected here; any other value is left to Retrofit's own
        // baseUrl validation.
        if (baseUrl.isEmpty())
            throw new RuntimeException("baseURL can not be empty");

        ApiClient.baseUrl = baseUrl;
        client = new AuthInterceptor(username, password);
        // Connections may take up to one minute to open, and each read may wait up to two minutes.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(client)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .build();

        // Primitive and boxed forms are both registered because Gson matches these adapters by
        // exact type, so an int field would otherwise bypass intAdapter. setLenient accepts
        // loosely formatted JSON, and serializeNulls writes null fields instead of dropping them.
        GsonBuilder gsonBuilder = new GsonBuilder().registerTypeAdapterFactory(new ListAdapterFactory())
                .registerTypeAdapter(double.class, doubleAdapter)
                .registerTypeAdapter(Double.class, doubleAdapter)
                .registerTypeAdapter(int.class, intAdapter)
                .registerTypeAdapter(Integer.class, intAdapter)
                .registerTypeAdapter(Boolean.class, booleanAdapter)
                .registerTypeAdapter(boolean.class, booleanAdapter)
                .registerTypeAdapter(Date.class, new FlexibleDateDeserializer())
                .setLenient().serializeNulls();

        // Read during construction, so an override runs before the subclass's own field
        // initialisers and must not depend on them. These adapters are registered after the
        // built-in ones and take precedence for the same class.
        HashMap<Class, Object> typeAdapters = getTypeAdapters();

        if (typeAdapters != null) {
            for (Class aClass : typeAdapters.keySet()) {
                gsonBuilder.registerTypeAdapter(aClass, typeAdapters.get(aClass));
            }
        }

        // Retrofit tries converters in the order they were added: the scalars converter claims
        // String and primitive bodies as plain text, and everything else falls through to Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .build();
    }

    /**
     * Tries each pattern from getBaseUrls in order and returns the first successful parse,
     * building a new SimpleDateFormat for each attempt; SimpleDateFormat.parse accepts a value
     * whose leading part matches the pattern. It is registered only as a deserializer, so writing
     * a Date still uses Gson's default format.
     */
    private class FlexibleDateDeserializer implements JsonDeserializer<Date> {

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {


            // With no formats configured, every date field deserializes to null instead of
            // failing.
            if (getBaseUrls() == null) return null;

            for (String s : getBaseUrls()) {

                try {
                    // A ParseException only moves on to the next pattern; the JsonParseException
                    // below is thrown once all patterns have failed.
                    return new SimpleDateFormat(s, Locale.US).parse(json.getAsString());
                } catch (ParseException ex) {
                }
            }

            throw new JsonParseException("Unparseable date: \"" + json.getAsString()
                    + "\". Supported formats: " + Arrays.toString(getBaseUrls()));

        }

    }

    public void setBasicAuth(String username, String password) {
        client.addHeader(username, password);
    }

    /**
     * Returns a Retrofit-generated implementation of the given service interface that shares this
     * client's OkHttp stack and Gson settings.
     */
    public <K> K create2(Class<K> ckass) {
        return retrofit.create(ckass);
    }

    /**
     * Wraps the single default format in a one-element array, or returns null when no default is
     * set; the date deserializer uses this as its list of candidate patterns.
     */
    protected String[] getBaseUrls() {
        if (getDefaultDateFormats() != null) {
            return new String[]{getDefaultDateFormats()};
        } else {
            return null;
        }
    }

    /**
     * Hook for extra Gson adapters keyed by class, where null means none. Each value must be of a
     * kind that GsonBuilder.registerTypeAdapter accepts.
     */
    protected HashMap<Class, Object> getTypeAdapters() {
        return null;
    }

    /**
     * Hook for a SimpleDateFormat pattern; returning null leaves date fields unparsed, as
     * described for the date deserializer.
     */
    protected String getDefaultDateFormats() {
        return null;
    }

    public void cancelRequests() {
        client.clearHeaders();
    }

    public void setAuthToken(String s) {
        client.removeHeader(s);
    }

    public void setLoggingEnabled(boolean enabled) {
        client.setLoggingEnabled(enabled);
    }

    public void setLogger(BodyTransformer bodyTransformer) {
        client.setBodyTransformer(bodyTransformer);
    }

    public void setCallback(AuthInterceptor.HeaderProvider callback) {
        client.setHeaderProvider(callback);
    }

    /**
     * Reads an Integer from either a JSON number or a JSON string by way of its text, so "42" and
     * 42 both give 42, while null and "" give null. Text that is not a whole int, such as "4.5" or
     * a value past Integer.MAX_VALUE, raises JsonSyntaxException.
     */
    private static TypeAdapter<Integer> intAdapter = new TypeAdapter<Integer>() {

        @Override
        public Integer read(JsonReader reader) throws IOException {

            // The null token has to be consumed with nextNull, or the reader stays on it and the
            // next read fails.
            if (reader.peek() == JsonToken.NULL) {

                reader.nextNull();
                return null;
            }
            try {
                String stringValue = reader.nextString();
                if ("".equals(stringValue))
                    return null;

                return Integer.parseInt(stringValue);

            } catch (NumberFormatException e) {

                // Wrapping the error in JsonSyntaxException makes Gson report it as malformed JSON
                // for that field.
                throw new JsonSyntaxException(e);

            }

        }

        @Override
        public void write(JsonWriter writer, Integer value) throws IOException {
            if (value == null) {
                writer.nullValue();
            } else {
                writer.value(value);
            }

        }
    };

    /**
     * Follows the same rules as intAdapter but parses with Double.parseDouble, so "1e3" gives
     * 1000.0 and "" gives null.
     */
    private static TypeAdapter<Double> doubleAdapter = new TypeAdapter<Double>() {


        @Override
        public void write(JsonWriter writer, Double value) throws IOException {
            if (value == null) {

                writer.nullValue();
            } else {

                writer.value(value);
            }

        }

        @Override
        public Double read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {

                reader.nextNull();
                return null;
            }
            try {

                String stringValue = reader.nextString();

                if ("".equals(stringValue))
                    return null;

                return Double.parseDouble(stringValue);

            } catch (NumberFormatException e) {

                throw new JsonSyntaxException(e);
            }

        }
    };

    /**
     * Reads a JSON value into a List, accepting either an array or a single bare value, which
     * becomes a one-element list; writing always produces a JSON array.
     */
    private final class ListTypeAdapter<T> extends TypeAdapter<List<T>> {

        private Class<T> elementClass;

        /**
         * Builds a fresh Gson that mirrors the outer configuration, subclass adapters included, so
         * list elements get the same number, boolean and date handling. It runs on every read and
         * write call.
         */
        private Gson buildGson() {
            GsonBuilder gsonBuilder = new GsonBuilder().registerTypeAdapterFactory(new ListAdapterFactory())
                    .setLenient().serializeNulls()
                    .registerTypeAdapter(double.class, doubleAdapter)
                    .registerTypeAdapter(Double.class, doubleAdapter)
                    .registerTypeAdapter(int.class, intAdapter)
                    .registerTypeAdapter(Integer.class, intAdapter)
                    .registerTypeAdapter(Boolean.class, booleanAdapter)
                    .registerTypeAdapter(boolean.class, booleanAdapter)
                    .registerTypeAdapter(Date.class, new FlexibleDateDeserializer());

            HashMap<Class, Object> typeAdapters = getTypeAdapters();
            if (typeAdapters != null) {
                for (Class aClass : typeAdapters.keySet()) {
                    gsonBuilder.registerTypeAdapter(aClass, typeAdapters.get(aClass));
                }
            }

            return gsonBuilder.create();
        }

        @Override
        public List<T> read(JsonReader reader) throws IOException {

            List<T> value = new ArrayList<>();

            Gson gson = buildGson();

            JsonToken token = reader.peek();

            // A JSON null yields a null list, not an empty one.
            if (token == JsonToken.NULL) {

                reader.nextNull();
                return null;

            } else if (token == JsonToken.STRING || token == JsonToken.NUMBER || token == JsonToken.BOOLEAN) {

                // A scalar where an array was expected is wrapped, so reading 5 as List<Integer>
                // gives [5].
                T element = gson.fromJson(reader, this.elementClass);
                value.add(element);

            } else if (token == JsonToken.BEGIN_OBJECT) {

                T element = gson.fromJson(reader, this.elementClass);
                value.add(element);


            } else if (token == JsonToken.BEGIN_ARRAY) {

                // Elements are read one at a time until hasNext is false; endArray must follow so
                // the reader ends up past the closing bracket.
                reader.beginArray();

                while (reader.hasNext()) {

                    T element = gson.fromJson(reader, this.elementClass);
                    value.add(element);

                }

                reader.endArray();

            }

            // Any other token leaves the reader untouched and returns an empty list.
            return value;
        }

        @Override
        public void write(JsonWriter writer, List<T> value) throws IOException, NumberFormatException {
            Gson gson = buildGson();

            writer.beginArray();
            // Each item is serialized by its runtime class, so subclass fields are kept; a null
            // item goes through Object.class and is written as JSON null.
            for (T item : value)
                gson.toJson(item, item == null ? Object.class : item.getClass(), writer);
            writer.endArray();
        }

        public ListTypeAdapter(Class<T> cls) {
            this.elementClass = cls;
        }
    }

    /**
     * Supplies a ListTypeAdapter for types declared as List<X> or ArrayList<X>; returning null
     * tells Gson to fall back to its other factories.
     */
    private final class ListAdapterFactory implements TypeAdapterFactory {

        private final String className = ListAdapterFactory.class.getName();

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

            ListTypeAdapter ret = null;

            try {

                if (type.getRawType() == List.class || type.getRawType() == ArrayList.class) {

                    // Throws ClassCastException for a raw List, or when X is itself generic, as in
                    // List<List<String>>; the catch below turns that into a null result, so Gson's
                    // default list handling is used.
                    Type type1 = ((ParameterizedType) type.getType()).getActualTypeArguments()[0];

                    ret = new ListTypeAdapter<>((Class<T>) type1);


                }

            } catch (Exception ignored) {

                ignored.getMessage();

            }

            return ret;
        }
    }

    /**
     * Accepts true and false, numbers, where any non-zero value is true, and strings, where only
     * the exact text "1" gives true. Arrays and objects throw IllegalStateException.
     */
    private static final TypeAdapter<Boolean> booleanAdapter = new TypeAdapter<Boolean>() {

        @Override
        public Boolean read(final JsonReader reader) throws IOException {
            final JsonToken peeked = reader.peek();
            switch (peeked) {
                case BOOLEAN:
                    return reader.nextBoolean();
                case NULL:
                    reader.nextNull();
                    return null;
                case NUMBER:
                    return (reader.nextInt() != 0);
                case STRING:
                    return Boolean.valueOf("1".equals(reader.nextString()));
                default:
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peeked);
            }
        }

        @Override
        public void write(final JsonWriter writer, final Boolean value) throws IOException {
            if (value == null) {
                writer.nullValue();
            } else {
                writer.value(value.booleanValue());
            }
        }

    };


}
