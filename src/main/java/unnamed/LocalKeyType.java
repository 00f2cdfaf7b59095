package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/**
 * Flags kept in the device's AndroidKeyStore: each constant is an entry under an alias equal to its
 * name ("SmartPhoneId", "UuidKeystoreAddFlag", "CardlessUse"). An entry that exists means the flag
 * is set; deleting the entry (KeyStore.deleteEntry(name)) clears it.
 */
public enum LocalKeyType {
    /** The issued smart-phone id has been stored. */
    SmartPhoneId,
    /** The id was (re)stored and the server has not been told yet (registerTcarAppsIdFlg). */
    UuidKeystoreAddFlag,
    /** A cardless-use registration was saved on this device. */
    CardlessUse;

    /** True when the keystore holds an entry under this flag's alias. */
    public boolean isStored() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore.containsAlias(name());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Sets the flag: generates a key under this flag's alias (replacing one that exists). */
    public void store() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(new KeyGenParameterSpec.Builder(name(),
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
