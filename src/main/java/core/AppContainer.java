/*
 * Keeps one container per application context and exposes its services through static fields, so
 * callers run getInstance for its side effect before reading preferences or api. Building the
 * container opens the private settings preferences, makes a Gson that reads OffsetDateTime values,
 * and creates the Retrofit client from the stored base address.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.time.OffsetDateTime;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one container of shared services: its preferences and the backend API, built once per
 * application. The API base address is the preference "apiBaseUrl", by default the production one.
 */
public final class AppContainer {
    public static final String DEFAULT_API_BASE_URL = "https://media.example/api/v1/";

    private static AppContainer instance;
    public static SharedPreferences preferences;
    public static ApiService api;

    private final Context context;

    private AppContainer(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Competition timestamps arrive as ISO-8601 strings such as 2026-12-01T10:00:00.000Z.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(OffsetDateTime.class, (JsonDeserializer<OffsetDateTime>) (json, type, ctx) -> OffsetDateTime.parse(json.getAsString()))
                .create();
        // The base address is read once per container, so a changed apiBaseUrl applies only when a
        // new container is built; Retrofit requires it to end in a slash.
        api = new Retrofit.Builder()
                .baseUrl(preferences.getString("apiBaseUrl", DEFAULT_API_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService.class);
    }

    public static synchronized AppContainer getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A different application context, such as a new test application, rebuilds the container
        // and reassigns both static fields.
        if (instance == null || instance.context != application) {
            instance = new AppContainer(application);
        }
        return instance;
    }
}
