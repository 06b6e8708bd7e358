/*
 * Reads and writes free-form JSON as plain maps, lists, strings, booleans, numbers and nulls,
 * recursing into nested arrays and objects. Reading keeps whole numbers as Int or Long. Writing
 * turns whole Doubles back into integers, so a value survives a read and write unchanged.
 */
package com.cyratix.fishing.helper.script

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson adapter for free-form JSON (Map<String, Any>): whole numbers stay Int/Long instead of
 * Gson's default Double, so values reach the page and the server as they were sent.
 */
class DataTypeAdapter : TypeAdapter<Any>() {

    override fun read(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                val list = mutableListOf<Any?>()
                reader.beginArray()
                while (reader.hasNext()) list.add(read(reader))
                reader.endArray()
                list
            }

            JsonToken.BEGIN_OBJECT -> {
                // LinkedTreeMap keeps insertion order, so keys are written back in the order they
                // were read.
                val map = LinkedTreeMap<String, Any?>()
                reader.beginObject()
                while (reader.hasNext()) map[reader.nextName()] = read(reader)
                reader.endObject()
                map
            }

            JsonToken.STRING -> reader.nextString()
            JsonToken.NUMBER -> {
                // nextString on a NUMBER token returns its literal text, so the digits are never
                // rounded through a Double. For example, "42" gives Int 42, "3000000000" overflows
                // Int and gives Long, and "1.5" or "1e3" fail both and give Double 1.5 or 1000.0.
                val num = reader.nextString()
                num.toIntOrNull() ?: num.toLongOrNull() ?: num.toDouble()
            }

            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }

            else -> throw IllegalStateException("unexpected json token")
        }
    }

    override fun write(out: JsonWriter, value: Any?) {
        when (value) {
            null -> out.nullValue()
            is Map<*, *> -> {
                out.beginObject()
                value.forEach { (k, v) ->
                    out.name(k.toString())
                    write(out, v)
                }
                out.endObject()
            }

            is Iterable<*> -> {
                out.beginArray()
                value.forEach { write(out, it) }
                out.endArray()
            }

            is Array<*> -> write(out, value.asList())
            is Boolean -> out.value(value)
            is Number -> {
                val d = value.toDouble()
                // A whole Double (e.g. from another Gson) is written without ".0".
                if (value is Double && d == Math.rint(d) && !d.isInfinite() && Math.abs(d) < Long.MAX_VALUE) {
                    out.value(d.toLong())
                } else {
                    out.value(value)
                }
            }

            is String -> out.value(value)
            // Beans are written with Gson's own reflection.
            else -> Streams.write(Gson().toJsonTree(value), out)
        }
    }
}
