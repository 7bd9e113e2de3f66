/*
 * Runs as a named BaseTask that calls getBidderToken on the Facebook ads SDK through reflection
 * and stores the result in TokenHolder. There is no compile-time reference to that SDK, so a
 * missing class only fails inside execute. The name of the lookup's parameter type is built at run
 * time by decode from the static byte table.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import java.lang.reflect.Method;

public class BidderTokenInitializer extends BaseTask {
    public final Context appContext;

    public BidderTokenInitializer(String name, Context context) {
        super(name);
        appContext = context;
    }

    @Override
    public void execute() throws Exception {
        // Any failure, such as a missing SDK class or method or an exception from invoke, is
        // logged under the "InitProxy" tag and swallowed, and TokenHolder is then left unchanged.
        try {
            // com.facebook.ads.BidderTokenProvider
            Class<?> bidderTokenProviderClazz = Class.forName("com.facebook.ads.BidderTokenProvider");
            Method methodGet = bidderTokenProviderClazz.getDeclaredMethod("getBidderToken", Class.forName(decode((short) 0, (byte) 0, (short) 0)));
            // The null receiver means a static method is expected; an instance method would throw
            // here and be caught below.
            Object cachedToken = methodGet.invoke(null, appContext);
            TokenHolder.setToken((String)cachedToken);
        } catch (Exception e) {
            DebugLog.e("InitProxy", "#asyncGetBidderToken e = " + e);
        }
    }

    // builds a string from encodedData, each character derived from the previous one
    public static String decode(short w, byte i, short k) {
        byte[] data = encodedData;
        // The length is 23 - 2w, the first byte is 97 - 2k, and the read index starts at 3 - 4i.
        // With (0,0,0) the loop fills 23 bytes and reads encodedData[4] through encodedData[25],
        // the array's last element.
        int index = 3 - i * 4;
        int length = 23 - w * 2;
        int value = 97 - k * 2;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        if (data == null) {
            value = value + index - 8;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                // The high-byte String constructor with 0 maps each byte to the char with its
                // unsigned value and does no charset decoding.
                return new String(out, 0);
            }
            index++;
            pos++;
            // Each byte is the previous value plus data[index] - 8. The value is an int and can
            // leave the byte range, but the (byte) cast keeps only its low 8 bits.
            value = value + data[index] - 8;
        }
    }

    public static final byte[] encodedData = new byte[]{75, 37, -113, 121, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52,7,14,-7,27,4};
    public static final int TOKEN_CODE = 123;
}
