@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package map.mobile.number.caller.id.blocker

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.JsonTreeReader

/**
 * Reads JSON elements from a kotlinx lexer; each read is the library's JsonTreeReader reading the
 * element that starts at the lexer's next token (a string or other literal, an object or an array).
 * The library's reader tracks its own nesting depth, so readStructure needs nothing from the scope.
 */
class TreeReader(configuration: kotlinx.serialization.json.JsonConfiguration, val lexer: AbstractJsonLexer) {
    private val reader = JsonTreeReader(configuration, lexer)

    fun readValue(isString: Boolean): JsonElement = reader.read()

    suspend fun readStructure(scope: DeepRecursiveScope<kotlin.Unit, JsonElement>): JsonElement = reader.read()

    fun readCollection(): JsonElement = reader.read()
}
