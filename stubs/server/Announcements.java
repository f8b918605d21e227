/*
 * Answers the dashboard with the form's institute_id entry, or an empty array.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.Function;

/**
 * The backend's announcements, per institute, from announcements.json; their audio files are
 * served from files/.
 */
final class Announcements {
    private final JsonObject byInstitute;

    Announcements(Path data) throws IOException {
        byInstitute = Backend.read(data.resolve("announcements.json")).getAsJsonObject();
    }

    void register(Map<String, Function<Map<String, String>, Object>> endpoints) {
        endpoints.put("/api/announcement/dashboard_announcement", this::dashboard);
    }

    private JsonObject dashboard(Map<String, String> form) {
        JsonArray announcements = byInstitute.getAsJsonArray(form.get("institute_id"));
        JsonObject answer = Backend.answer(0, "");
        answer.add("data", announcements == null ? new JsonArray() : announcements);
        return answer;
    }
}
