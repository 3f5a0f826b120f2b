/*
 * Turns Fuel HTTP response bodies into objects of type T using Gson. The TypeToken given at
 * construction carries the full generic type, so a target such as List<Foo> keeps its element type
 * at runtime. Only the Reader overload does the parsing. The other overloads hand their input to
 * the library's default implementations.
 */
package app.net.status;

import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.ResponseDeserializable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.Reader;

import kotlin.jvm.internal.Intrinsics;

public final class GsonDeserializer<T> implements ResponseDeserializable<T> {
    /**
     * To capture a generic type, this is usually built as an anonymous subclass, for example new
     * TypeToken<List<Foo>>(){}.
     */
    private final TypeToken<T> typeToken;

    public GsonDeserializer(TypeToken<T> typeToken) {
        Intrinsics.checkParameterIsNotNull(typeToken, "typeToken");
        this.typeToken = typeToken;
    }

    @Override // com.github.kittinunf.fuel.core.ResponseDeserializable
    public T deserialize(InputStream inputStream) {
        Intrinsics.checkParameterIsNotNull(inputStream, "inputStream");
        return ResponseDeserializable.DefaultImpls.deserialize(this, inputStream);
    }

    @Override // com.github.kittinunf.fuel.core.ResponseDeserializable
    public T deserialize(Reader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        // A new Gson with default settings is created on each call, so no custom adapters or
        // naming policies apply.
        return new Gson().fromJson(reader, this.typeToken.getType());
    }

    @Override // com.github.kittinunf.fuel.core.ResponseDeserializable
    public T deserialize(Response response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return ResponseDeserializable.DefaultImpls.deserialize(this, response);
    }

    @Override // com.github.kittinunf.fuel.core.ResponseDeserializable
    public T deserialize(String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        return ResponseDeserializable.DefaultImpls.deserialize(this, content);
    }

    @Override // com.github.kittinunf.fuel.core.ResponseDeserializable
    public T deserialize(byte[] bytes) {
        Intrinsics.checkParameterIsNotNull(bytes, "bytes");
        return ResponseDeserializable.DefaultImpls.deserialize(this, bytes);
    }
}
