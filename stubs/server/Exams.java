/*
 * Holds the exams, the institutes and its own copy of users.json in memory. list keeps exams of
 * the form's institute that pass the optional filters, skips offset matches and keeps up to limit,
 * adding class names from the institute's departments. Status changes run under the exams lock:
 * publishing moves 0 to 2, declaring moves 5 to 1, and deleting a result moves 1 or 5 to 4. Delete
 * removes the exam matching exam_id and i_id. audience sets can_create_exam to 1 when the user
 * owning the institute_user_id has role 1 or 2.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The backend's exam schedules, from exams.json, and the institute data the app filters them by,
 * from institutes.json. Publishing, declaring and deleting change the exams while it runs.
 */
final class Exams {
    private final JsonArray exams;
    private final JsonObject institutes;
    private final JsonArray users;

    Exams(Path data) throws IOException {
        exams = Backend.read(data.resolve("exams.json")).getAsJsonArray();
        institutes = Backend.read(data.resolve("institutes.json")).getAsJsonObject();
        users = Backend.read(data.resolve("users.json")).getAsJsonArray();
    }

    void register(Map<String, Function<Map<String, String>, Object>> endpoints) {
        endpoints.put("/api/offlineuserdata_audience_temp", this::audience);
        endpoints.put("/api/examscheduler_new/exam_list", this::list);
        endpoints.put("/api/examscheduler_new/publish_exam", form -> step(form, 0, 2, "Exam published"));
        endpoints.put("/api/examscheduler_new/declare_result", form -> step(form, 5, 1, "Result declared"));
        endpoints.put("/api/examscheduler_new/delete_exam_result", this::deleteResult);
        endpoints.put("/api/examscheduler_new/delete_exam", this::delete);
    }

    /** The institute's records, and whether the institute user (user_id) may create exams. */
    private JsonObject audience(Map<String, String> form) {
        String role = "";
        for (JsonElement user : users) {
            for (JsonElement institute : user.getAsJsonObject().getAsJsonArray("institutes")) {
                if (institute.getAsJsonObject().get("institute_user_id").getAsString().equals(form.get("user_id"))) {
                    role = user.getAsJsonObject().get("role_id").getAsString();
                }
            }
        }
        JsonObject preferences = new JsonObject();
        preferences.addProperty("can_create_exam", role.equals("1") || role.equals("2") ? 1 : 0);
        JsonArray list = new JsonArray();
        if (institutes.has(form.get("i_id"))) {
            list.add(institutes.get(form.get("i_id")));
        }
        JsonObject answer = Backend.answer(0, "");
        answer.add("user_preferences", preferences);
        answer.add("institutes", list);
        return answer;
    }

    private static Set<String> ids(String commaList) {
        Set<String> ids = new HashSet<>();
        if (commaList != null) {
            for (String id : commaList.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    private static boolean anyOf(Set<String> wanted, JsonArray have) {
        if (wanted.isEmpty()) {
            return true;
        }
        for (JsonElement id : have) {
            if (wanted.contains(id.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private boolean matches(JsonObject exam, Map<String, String> form) {
        String department = form.getOrDefault("department_id", "0");
        String search = form.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        String from = form.getOrDefault("from", "");
        String to = form.getOrDefault("to", "");
        Set<String> standards = ids(form.get("standard_id"));
        Set<String> statuses = ids(form.get("status"));
        return exam.get("i_id").getAsString().equals(form.get("i_id"))
                && (department.isEmpty() || department.equals("0") || exam.get("department_id").getAsString().equals(department))
                && (standards.isEmpty() || standards.contains(exam.get("standard_id").getAsString()))
                && anyOf(ids(form.get("classroom_ids")), exam.getAsJsonArray("classroom_ids"))
                && anyOf(ids(form.get("subject_ids")), exam.getAsJsonArray("subject_ids"))
                && (statuses.isEmpty() || statuses.contains(exam.get("status").getAsString()))
                && (from.isEmpty() || exam.get("end_date").getAsString().compareTo(from) >= 0)
                && (to.isEmpty() || exam.get("start_date").getAsString().compareTo(to) <= 0)
                && exam.get("exam_name").getAsString().toLowerCase(Locale.ROOT).contains(search);
    }

    /** The names of the exam's classes, from the institute's records. */
    private String classNames(JsonObject exam) {
        Set<String> wanted = new HashSet<>();
        exam.getAsJsonArray("classroom_ids").forEach(id -> wanted.add(id.getAsString()));
        StringBuilder names = new StringBuilder();
        JsonObject institute = institutes.getAsJsonObject(exam.get("i_id").getAsString());
        for (JsonElement department : institute.getAsJsonArray("departments")) {
            for (JsonElement room : department.getAsJsonObject().getAsJsonArray("classes")) {
                if (wanted.contains(room.getAsJsonObject().get("class_id").getAsString())) {
                    names.append(names.length() > 0 ? ", " : "").append(room.getAsJsonObject().get("class_name").getAsString());
                }
            }
        }
        return names.toString();
    }

    private JsonObject list(Map<String, String> form) {
        int offset = Integer.parseInt(form.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(form.getOrDefault("limit", "10"));
        JsonArray page = new JsonArray();
        int skipped = 0;
        synchronized (exams) {
            for (JsonElement element : exams) {
                JsonObject exam = element.getAsJsonObject();
                if (!matches(exam, form) || skipped++ < offset || page.size() >= limit) {
                    continue;
                }
                JsonObject row = exam.deepCopy();
                row.addProperty("class_name", classNames(exam));
                page.add(row);
            }
        }
        JsonObject answer = Backend.answer(0, "");
        answer.add("data", page);
        return answer;
    }

    private JsonObject find(Map<String, String> form) {
        for (JsonElement exam : exams) {
            if (exam.getAsJsonObject().get("exam_id").getAsString().equals(form.get("exam_id"))
                    && exam.getAsJsonObject().get("i_id").getAsString().equals(form.get("i_id"))) {
                return exam.getAsJsonObject();
            }
        }
        return null;
    }

    /** Moves an exam from one step to the next. */
    private JsonObject step(Map<String, String> form, int from, int to, String done) {
        synchronized (exams) {
            JsonObject exam = find(form);
            if (exam == null || exam.get("status").getAsInt() != from) {
                return Backend.answer(1, "The exam is not at that step");
            }
            exam.addProperty("status", to);
            return Backend.answer(0, done);
        }
    }

    private JsonObject deleteResult(Map<String, String> form) {
        synchronized (exams) {
            JsonObject exam = find(form);
            if (exam == null || !Arrays.asList(1, 5).contains(exam.get("status").getAsInt())) {
                return Backend.answer(1, "The exam has no result to delete");
            }
            exam.addProperty("status", 4);
            return Backend.answer(0, "Result deleted");
        }
    }

    private JsonObject delete(Map<String, String> form) {
        synchronized (exams) {
            for (Iterator<JsonElement> it = exams.iterator(); it.hasNext(); ) {
                JsonObject exam = it.next().getAsJsonObject();
                if (exam.equals(find(form))) {
                    it.remove();
                    return Backend.answer(0, "Exam deleted");
                }
            }
        }
        return Backend.answer(1, "No such exam");
    }
}
