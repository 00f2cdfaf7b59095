/*
 * Holds the state of a suspended JsonTreeReader.readObject call: the resumed result, a label word,
 * and the entries, key, reader and path state kept across suspension.
 */
package unnamed;

import java.util.LinkedHashMap;

@DebugMetadata(c = "kotlinx.serialization.json.internal.JsonTreeReader", f = "JsonTreeReader.kt", l = 24, m = "readObject")
public final class ReadObjectContinuation extends ContinuationImpl
{
    public Object result;
    public final JsonTreeReader outer;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets the top bit of labelBits before passing this object back into readObject.
        this.labelBits |= 0x80000000;
        return JsonTreeReader.readObject(outer, null, this); }

    public LinkedHashMap entries;
    public String key;
    public JsonTreeReader reader;
    public JsonPathState state;

    public ReadObjectContinuation(final JsonTreeReader outer, final Continuation completion) {
        super(completion);
        this.outer = outer;
    }
}
