package pushtoken;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

// Stand-in for the push service's token call: the maker's Firebase project settings are missing.
// Gives a random token made once per install and kept in its own preferences file.
public class PushToken {

    public static String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("push_token", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }
}
