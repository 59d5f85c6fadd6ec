package lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure;

/**
 * The puzzle database's own text encoding: every character is xor-ed with the row's key, so the
 * same call with the same key both encodes and decodes.
 */
public class StringEncryptor {

    public static String EncryptDecrypt(String text, int key) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            builder.append((char) (text.charAt(i) ^ key));
        }
        return builder.toString();
    }
}
