package unnamed

// Chooses how to read the next element from its first token; objects are read through the recursive scope.
internal fun JsonTreeReader.readDeepRecursive(): JsonElement = DeepRecursiveFunction<Unit, JsonElement> {
    // DeepRecursiveFunction keeps deep nesting on the heap rather than the thread stack.
    when (lexer.peekNextToken()) {
        TC_STRING -> readValue(true)
        TC_OTHER -> readValue(false)
        TC_BEGIN_OBJ -> readObject()
        TC_BEGIN_LIST -> readArray()
        else -> lexer.fail("Can't begin reading element, unexpected token")
    }
}.invoke(Unit)
