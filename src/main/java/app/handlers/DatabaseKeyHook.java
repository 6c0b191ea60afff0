/*
 * Wraps one source object and uses it according to which interface is called on it: as encryption
 * options whose optional SQL statements run around SQLCipher's keying of a database, or as a
 * search view model whose repository builds a result from a cached request. The lazily created
 * shared instance holds a fresh RxJava subject instead.
 */
package app.handlers;

import androidx.arch.core.util.Function;

import app.network6.RequestCache;
import app.search3.OneDriveSearchViewModel;

import encryption.EncryptionOptions;

import io.reactivex.subjects.PublishSubject;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

public final class DatabaseKeyHook implements SQLiteDatabaseHook, Function<RequestCache,Object> {

    // 싱글톤 인스턴스
    public static DatabaseKeyHook instance;

    /**
     * Its real type depends on the constructor used, and each interface method casts it, so only
     * the methods matching that type can be called without a ClassCastException.
     */
    public final Object source;

    // 기본 생성자
    public DatabaseKeyHook() {
        this.source = PublishSubject.create();
    }

    // 매개변수가 있는 생성자 (keyOptions를 전달받음)
    public DatabaseKeyHook(Object keyOptions) {
        this.source = keyOptions;
    }

    // 싱글톤 인스턴스를 반환하는 메서드
    public static DatabaseKeyHook getInstance() {
        // 인스턴스가 null일 때 동기화된 블록 안에서 다시 확인
        if (instance == null) {
            synchronized (DatabaseKeyHook.class) {
                // The second null check, made under the class lock, stops two threads that both
                // saw null from each creating an instance.
                if (instance == null) instance = new DatabaseKeyHook();
            }
        }
        return instance;
    }

    @Override
    public void preKey(SQLiteDatabase database) {
        final EncryptionOptions keyOptions = (EncryptionOptions) source;
        // Null options or a null statement skip the step, so a hook without pre-key SQL leaves the
        // keying sequence unchanged.
        if (keyOptions != null && keyOptions.preKeySql != null) database.rawExecSQL(keyOptions.preKeySql);
    }

    @Override
    public void postKey(SQLiteDatabase database) {
        final EncryptionOptions keyOptions = (EncryptionOptions) source;
        // Same null rule as preKey, but this statement runs after the key has been applied to the
        // database.
        if (keyOptions != null && keyOptions.postKeySql != null) database.rawExecSQL(keyOptions.postKeySql);
    }

    @Override
    public Object apply(RequestCache requestCache) {
        return ((OneDriveSearchViewModel) source).repository.createResult(requestCache.source);
    }
}
