package map.mobile.number.caller.id.blocker

class ElementReaderSuspend(
    private val reader: TreeReader
) {
    /**
     * Reads the next element, choosing how to read it from the upcoming token.
     * @param scope the [RecursiveScope] nested reads run in
     */
    suspend operator fun invoke(scope: RecursiveScope): TreeElement {
        // Only a structure gets the scope. Any token other than these four goes to lexer.fail.
        return when (reader.lexer.peekToken()) {
            1.toByte() -> reader.readValue(true)
            0.toByte() -> reader.readValue(false)
            6.toByte() -> reader.readStructure(scope)
            8.toByte() -> reader.readCollection()
            else -> reader.lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
