/*
 * Describes a protobuf lite message from its default instance, an info string and an object array,
 * and decodes a flags word from the start of the string once, in the constructor. The syntax and
 * message-set answers come from bits 0 and 1 of those flags, while the string and array are kept
 * and returned as given.
 */
package unnamed;

public final class RawMessageInfo implements MessageDescriptor {
    public final int flags;
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;

        // Reading the first char is retried on fresh copies of the string before giving up.
        char firstChar;
        try {
            firstChar = info.charAt(0);
        } catch (StringIndexOutOfBoundsException ignore) {
            // An empty string fails every attempt and ends in IllegalStateException, while a null
            // string fails earlier with an uncaught NullPointerException.
            final char[] charArray = info.toCharArray();
            // Only the local copy is replaced; the info field keeps the string passed in.
            info = new String(charArray);
            try {
                firstChar = info.charAt(0);
            } catch (StringIndexOutOfBoundsException ignore1) {
                try {
                    char[] c = new char[info.length()];
                    info.getChars(0, info.length(), c, 0);
                    info = new String(c);

                    firstChar = info.charAt(0);
                } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e) {
                    throw new IllegalStateException(
                            String.format("Failed parsing '%s' with charArray.length of %d", info, charArray.length),
                            e);
                }
            }
        }

        // Chars from 0xD800 upwards carry 13 bits each; the first char below 0xD800 ends the value.
        if (firstChar < 0xD800) {
            this.flags = firstChar;
        } else {
            int field = firstChar & 0x1FFF;
            int shift = 13;
            int index = 1;
            char temp;
            // For example, a first char 0xD801 followed by 0x0005 gives 1 from the first char, and
            // the loop ends on 5 shifted by 13, so flags is 1 | 40960 = 40961.
            while ((temp = info.charAt(index++)) >= 0xD800) {
                field |= (temp & 0x1FFF) << shift;
                shift += 13;
            }
            this.flags = field | (temp << shift);
        }
    }

    public final Object[] getObjects() {
        return objects;
    }

    public final String getInfo() {
        return info;
    }

    @Override
    public final MessageLite getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Syntax getSyntax() {
        // Bit 0 set selects PROTO2 and clear selects PROTO3; the example value 40961 is odd and
        // reports PROTO2.
        return (flags & 0x1) == 0x1 ? Syntax.PROTO2 : Syntax.PROTO3;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return (flags & 0x2) == 0x2;
    }
}
