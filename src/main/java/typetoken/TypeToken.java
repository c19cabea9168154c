/*
 * Captures a full generic Java type at run time, either from an explicit Type or from the type
 * argument of an anonymous subclass such as new TypeToken<List<String>>() {}. Both constructors
 * canonicalize the type, derive its raw class and cache its hash. Two tokens are equal when their
 * canonical types match.
 */
package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
    public final int cachedHash;
    public final Class<? super T> rawType;
    public final Type type;

    public TypeToken(Type type) {
        Type canonical = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
        this.type = canonical;
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(canonical);
        this.cachedHash = this.type.hashCode();
    }

    public static <T> TypeToken<T> get(Class<T> cls) {
        return new TypeToken<>(cls);
    }

    public static TypeToken<?> fromType(Type type) {
        return new TypeToken<>(type);
    }

    /**
     * Throws when the class extends TypeToken without a type argument, because only a
     * parameterized superclass carries one.
     */
    public static Type getSuperclassTypeParameter(Class<?> cls) {
        Type genericSuperclass = cls.getGenericSuperclass();
        if (genericSuperclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        return $Gson$Types.canonicalize(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the canonical types structurally, which agrees with the hash cached from the
        // same type.
        if (!(obj instanceof TypeToken) || !$Gson$Types.equals(this.type, ((TypeToken) obj).type)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }

    /**
     * Meant to be reached through a subclass: getClass() is that subclass, and its generic
     * superclass supplies T.
     */
    public TypeToken() {
        Type canonical = getSuperclassTypeParameter(getClass());
        this.type = canonical;
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(canonical);
        this.cachedHash = this.type.hashCode();
    }
}
