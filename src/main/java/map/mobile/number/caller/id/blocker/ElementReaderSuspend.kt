@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package map.mobile.number.caller.id.blocker

import kotlinx.serialization.json.JsonElement

class ElementReaderSuspend(
    private val reader: TreeReader
) {
    /**
     * Reads the next element, choosing how to read it from the upcoming token.
     * @param scope the [DeepRecursiveScope] nested reads run in
     */
    suspend operator fun invoke(scope: DeepRecursiveScope<kotlin.Unit, JsonElement>): JsonElement {
        // Only a structure gets the scope. Any token other than these four goes to lexer.fail.
        return when (reader.lexer.peekNextToken()) {
            1.toByte() -> reader.readValue(true)
            0.toByte() -> reader.readValue(false)
            6.toByte() -> reader.readStructure(scope)
            8.toByte() -> reader.readCollection()
            else -> reader.lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
