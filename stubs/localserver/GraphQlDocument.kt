/*
 * Turns a query document into the selection types below by recursive descent with one character of
 * lookahead; it runs none of the GraphQL specification's validation rules.
 */
package localserver

/*
 * Part of the local stand-in for the bank's GraphQL servers (see LocalBankServer): reads the query
 * document an Apollo client sends (operations, fields with aliases and arguments, named and inline
 * fragments, directives) so the answer can be shaped exactly like the selection it asks for.
 */

/** A value written in the document: a literal, a list, an input object or a `$variable`. */
sealed class ValueNode {
    data class Literal(val value: Any?) : ValueNode()
    data class EnumValue(val name: String) : ValueNode()
    /**
     * A variable the request leaves out resolves to null even where the document gives it a
     * default, since variableDefinitions reads defaults over; the GraphQL specification applies
     * the default.
     */
    data class Variable(val name: String) : ValueNode()
    data class ListValue(val items: List<ValueNode>) : ValueNode()
    data class ObjectValue(val fields: Map<String, ValueNode>) : ValueNode()

    /** The value with every variable replaced by its value in [variables]. */
    fun resolve(variables: Map<String, Any?>): Any? = when (this) {
        is Literal -> value
        is EnumValue -> name
        is Variable -> variables[name]
        is ListValue -> items.map { it.resolve(variables) }
        is ObjectValue -> fields.mapValues { it.value.resolve(variables) }
    }
}

sealed class Selection {
    abstract val directives: List<Directive>
}

data class Directive(val name: String, val arguments: Map<String, ValueNode>)

data class FieldSelection(
    val alias: String?,
    val name: String,
    val arguments: Map<String, ValueNode>,
    override val directives: List<Directive>,
    val selections: List<Selection>,
) : Selection() {
    val responseName: String get() = alias ?: name
}

data class FragmentSpread(val name: String, override val directives: List<Directive>) : Selection()

data class InlineFragment(
    val typeCondition: String?,
    override val directives: List<Directive>,
    val selections: List<Selection>,
) : Selection()

data class OperationDefinition(val type: String, val name: String?, val selections: List<Selection>)

data class FragmentDefinition(val name: String, val typeCondition: String, val selections: List<Selection>)

class GraphQlDocument(
    val operations: List<OperationDefinition>,
    val fragments: Map<String, FragmentDefinition>,
) {
    /** The operation called [name], or the only one when no name is given. */
    fun operation(name: String?): OperationDefinition? =
        if (name == null) operations.singleOrNull() else operations.firstOrNull { it.name == name }

    companion object {
        fun parse(text: String): GraphQlDocument = Parser(text).document()
    }
}

class GraphQlSyntaxException(message: String) : RuntimeException(message)

private class Parser(private val text: String) {
    private var pos = 0

    fun document(): GraphQlDocument {
        val operations = mutableListOf<OperationDefinition>()
        val fragments = mutableMapOf<String, FragmentDefinition>()
        skipIgnored()
        while (pos < text.length) {
            if (peek() == '{') {
                operations += OperationDefinition("query", null, selectionSet())
            } else {
                val keyword = name()
                if (keyword == "fragment") {
                    val fragmentName = name()
                    expectName("on")
                    val type = name()
                    directives()
                    // A second fragment with the same name replaces the first here, where the
                    // specification rejects the document.
                    fragments[fragmentName] = FragmentDefinition(fragmentName, type, selectionSet())
                } else if (keyword == "query" || keyword == "mutation" || keyword == "subscription") {
                    val operationName = if (peek() != '(' && peek() != '{' && peek() != '@') name() else null
                    if (peek() == '(') variableDefinitions()
                    directives()
                    operations += OperationDefinition(keyword, operationName, selectionSet())
                } else {
                    throw GraphQlSyntaxException("Unexpected '$keyword' at $pos")
                }
            }
            skipIgnored()
        }
        return GraphQlDocument(operations, fragments)
    }

    /** Variable types and defaults are not needed to answer: they are read over. */
    private fun variableDefinitions() {
        expect('(')
        while (peek() != ')') {
            expect('$'); name(); expect(':'); type()
            if (peek() == '=') { expect('='); value() }
            directives()
        }
        expect(')')
    }

    private fun type() {
        if (peek() == '[') { expect('['); type(); expect(']') } else name()
        if (peek() == '!') expect('!')
    }

    private fun selectionSet(): List<Selection> {
        expect('{')
        val selections = mutableListOf<Selection>()
        while (peek() != '}') selections += selection()
        expect('}')
        return selections
    }

    private fun selection(): Selection {
        if (peek() == '.') {
            expect('.'); expect('.'); expect('.')
            if (peek() == '{' || peek() == '@') {
                val directives = directives()
                return InlineFragment(null, directives, selectionSet())
            }
            val word = name()
            if (word == "on") {
                val type = name()
                val directives = directives()
                return InlineFragment(type, directives, selectionSet())
            }
            return FragmentSpread(word, directives())
        }
        var alias: String? = null
        var fieldName = name()
        if (peek() == ':') {
            expect(':')
            alias = fieldName
            fieldName = name()
        }
        val arguments = if (peek() == '(') arguments() else emptyMap()
        val directives = directives()
        val selections = if (peek() == '{') selectionSet() else emptyList()
        return FieldSelection(alias, fieldName, arguments, directives, selections)
    }

    private fun arguments(): Map<String, ValueNode> {
        expect('(')
        val arguments = linkedMapOf<String, ValueNode>()
        while (peek() != ')') {
            val argumentName = name()
            expect(':')
            arguments[argumentName] = value()
        }
        expect(')')
        return arguments
    }

    private fun directives(): List<Directive> {
        val directives = mutableListOf<Directive>()
        while (peek() == '@') {
            expect('@')
            val directiveName = name()
            directives += Directive(directiveName, if (peek() == '(') arguments() else emptyMap())
        }
        return directives
    }

    private fun value(): ValueNode {
        return when (val c = peek()) {
            '$' -> { expect('$'); ValueNode.Variable(name()) }
            '"' -> ValueNode.Literal(string())
            '[' -> {
                expect('[')
                val items = mutableListOf<ValueNode>()
                while (peek() != ']') items += value()
                expect(']')
                ValueNode.ListValue(items)
            }
            '{' -> {
                expect('{')
                val fields = linkedMapOf<String, ValueNode>()
                while (peek() != '}') {
                    val fieldName = name()
                    expect(':')
                    fields[fieldName] = value()
                }
                expect('}')
                ValueNode.ObjectValue(fields)
            }
            else -> if (c == '-' || c.isDigit()) ValueNode.Literal(number()) else {
                when (val word = name()) {
                    "true" -> ValueNode.Literal(true)
                    "false" -> ValueNode.Literal(false)
                    "null" -> ValueNode.Literal(null)
                    else -> ValueNode.EnumValue(word)
                }
            }
        }
    }

    private fun number(): Any {
        val start = pos
        // The characters are taken as they come, without the specification's number grammar: "1-2"
        // is neither a Long nor a BigDecimal, so it ends in a NumberFormatException, not a
        // GraphQlSyntaxException.
        while (pos < text.length && (text[pos].isDigit() || text[pos] in "-+.eE")) pos++
        val literal = text.substring(start, pos)
        skipIgnored()
        return literal.toLongOrNull() ?: literal.toBigDecimal()
    }

    private fun string(): String {
        // Block strings (`"""`) from the specification are not supported: their first two quotes
        // are read as an empty string.
        pos++ // opening quote
        val out = StringBuilder()
        while (pos < text.length && text[pos] != '"') {
            val c = text[pos++]
            if (c == '\\') {
                when (val escaped = text[pos++]) {
                    'n' -> out.append('\n')
                    't' -> out.append('\t')
                    'r' -> out.append('\r')
                    'b' -> out.append('\b')
                    'f' -> out.append('\u000c')
                    'u' -> { out.append(text.substring(pos, pos + 4).toInt(16).toChar()); pos += 4 }
                    else -> out.append(escaped)
                }
            } else {
                out.append(c)
            }
        }
        if (pos >= text.length) throw GraphQlSyntaxException("Unterminated string")
        pos++ // closing quote
        skipIgnored()
        return out.toString()
    }

    private fun name(): String {
        val start = pos
        // Letters and digits of any script are taken, and a name may start with a digit; the
        // specification allows only ASCII letters, digits and underscore, with no leading digit.
        while (pos < text.length && (text[pos].isLetterOrDigit() || text[pos] == '_')) pos++
        if (start == pos) throw GraphQlSyntaxException("Expected a name at $pos, found '${peek()}'")
        val word = text.substring(start, pos)
        skipIgnored()
        return word
    }

    private fun expectName(expected: String) {
        val word = name()
        if (word != expected) throw GraphQlSyntaxException("Expected '$expected' at $pos, found '$word'")
    }

    private fun expect(c: Char) {
        if (peek() != c) throw GraphQlSyntaxException("Expected '$c' at $pos, found '${peek()}'")
        pos++
        skipIgnored()
    }

    private fun peek(): Char = if (pos < text.length) text[pos] else '\u0000'

    /** Whitespace, commas and comments separate tokens and mean nothing else. */
    private fun skipIgnored() {
        while (pos < text.length) {
            val c = text[pos]
            if (c.isWhitespace() || c == ',' || c == '\uFEFF') {
                pos++
            } else if (c == '#') {
                while (pos < text.length && text[pos] != '\n') pos++
            } else {
                break
            }
        }
    }
}
