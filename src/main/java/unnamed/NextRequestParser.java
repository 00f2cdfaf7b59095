/*
 * Reads a JSON object from the reader and returns the first nextRequestWaitMillis value as a
 * NextRequestWait, skipping every other field.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.io.BufferedReader;
import java.io.IOException;

@AutoValue
public abstract class NextRequestParser
{
    @NonNull
    public static NextRequestWait parse(@NonNull final BufferedReader bufferedReader) throws IOException {
        final JsonReader jsonReader = new JsonReader(bufferedReader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // The value may arrive as a JSON string, e.g. "3000", or as a number. A
                    // non-numeric string makes Long.parseLong throw NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new NextRequestWait(Long.parseLong(jsonReader.nextString()));
                    }
                    return new NextRequestWait(jsonReader.nextLong());
                }
                else {
                    jsonReader.skipValue();
                }
            }
            // Reached after every field of the object was read without a match.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        }
        finally {
            // Runs on return and on throw, closing the JsonReader and with it the BufferedReader.
            jsonReader.close();
        }
    }

    public abstract long getNextRequestWaitMillis();
}
