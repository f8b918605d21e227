/*
 * Loads the country, user and registration files once and registers six form handlers into the
 * shared endpoint map. Login, send_otp and register_otp look users up by mobile number and
 * optional country, then pick an institute, and answer status 2 with the institute choices when
 * none fits. OTPs are four-digit codes from SecureRandom, held in an in-memory map keyed by user
 * id for password reset and by country and mobile for registration. check_otp reads only the
 * user-id keys and removes a code once it matches. Login hands out a fresh random token that is
 * not stored.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * The backend's accounts: countries, sign-in, password-reset OTPs and registration, over
 * countries.json, users.json and registration.json. An OTP it issues goes to its log, in place of
 * the SMS gateway.
 */
final class Accounts {
    private final JsonArray countries;
    private final JsonArray users;
    private final JsonObject registration;
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Accounts(Path data) throws IOException {
        countries = Backend.read(data.resolve("countries.json")).getAsJsonArray();
        users = Backend.read(data.resolve("users.json")).getAsJsonArray();
        registration = Backend.read(data.resolve("registration.json")).getAsJsonObject();
    }

    void register(Map<String, Function<Map<String, String>, Object>> endpoints) {
        endpoints.put("/api/countrylist_v2", form -> countryList());
        endpoints.put("/api/login", this::login);
        endpoints.put("/api/send_otp", this::sendOtp);
        endpoints.put("/api/check_otp", this::checkOtp);
        endpoints.put("/api/register_phase1", this::registerPhase1);
        endpoints.put("/api/register_otp", this::registerOtp);
    }

    private JsonObject countryList() {
        JsonObject answer = Backend.answer(0, "");
        answer.add("data", countries);
        return answer;
    }

    /** Users with this mobile number, in this country unless the country is left empty. */
    private List<JsonObject> usersWith(String mobile, String countryId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("mobile").getAsString().equals(mobile)
                    && (countryId == null || countryId.isEmpty()
                    || user.get("country_id").getAsString().equals(countryId))) {
                found.add(user);
            }
        }
        return found;
    }

    private static JsonObject instituteOf(JsonObject user, String instituteId) {
        JsonArray institutes = user.getAsJsonArray("institutes");
        if (institutes.size() == 1 && (instituteId == null || instituteId.isEmpty())) {
            return institutes.get(0).getAsJsonObject();
        }
        for (JsonElement institute : institutes) {
            if (institute.getAsJsonObject().get("institute_id").getAsString().equals(instituteId)) {
                return institute.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's institutes, each under the two names given. */
    private static JsonArray institutes(JsonObject user, String idName, String nameName) {
        JsonArray list = new JsonArray();
        for (JsonElement element : user.getAsJsonArray("institutes")) {
            JsonObject institute = new JsonObject();
            institute.add(idName, element.getAsJsonObject().get("institute_id"));
            institute.add(nameName, element.getAsJsonObject().get("institute_name"));
            list.add(institute);
        }
        return list;
    }

    private JsonObject login(Map<String, String> form) {
        for (JsonObject user : usersWith(form.get("mobile"), form.get("country_id"))) {
            if (user.get("password").isJsonNull()
                    || !user.get("password").getAsString().equals(form.get("password"))) {
                continue;
            }
            JsonObject institute = instituteOf(user, form.get("institute_id"));
            if (institute == null) {
                JsonObject answer = Backend.answer(2, "Please select an institute");
                answer.add("institutes", institutes(user, "institute_id", "institute_name"));
                return answer;
            }
            JsonObject answer = Backend.answer(0, "Welcome");
            answer.add("ID", user.get("id"));
            answer.add("name", user.get("name"));
            answer.add("role_id", user.get("role_id"));
            answer.add("subrole_id", user.get("subrole_id"));
            answer.add("institute_id", institute.get("institute_id"));
            answer.add("institute_name", institute.get("institute_name"));
            answer.addProperty("institute_logo", "");
            answer.add("institute_user_id", institute.get("institute_user_id"));
            answer.add("user_pic", user.get("user_pic"));
            answer.add("cityName", user.get("city"));
            answer.add("countrie_id", user.get("country_id"));
            answer.addProperty("token", UUID.randomUUID().toString());
            answer.add("children_id", user.get("children_id"));
            answer.add("institutes", institutes(user, "institute_id", "institute_name"));
            return answer;
        }
        return Backend.answer(1, "Invalid mobile number or password");
    }

    private String issueOtp(String key, String mobile) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(key, otp);
        System.out.println("[backend] OTP for " + mobile + ": " + otp);
        return otp;
    }

    private JsonObject sendOtp(Map<String, String> form) {
        List<JsonObject> found = usersWith(form.get("mobile"), form.get("country_id"));
        if (found.isEmpty()) {
            return Backend.answer(1, "No account has this mobile number");
        }
        JsonObject user = found.get(0);
        if (instituteOf(user, form.get("i_id")) == null) {
            JsonObject answer = Backend.answer(2, "Please select an institute");
            answer.add("institutes", institutes(user, "id", "name"));
            return answer;
        }
        issueOtp("user:" + user.get("id").getAsString(), form.get("mobile"));
        JsonObject answer = Backend.answer(0, "OTP sent");
        answer.addProperty("user_id", user.get("id").getAsInt());
        return answer;
    }

    private JsonObject checkOtp(Map<String, String> form) {
        String otp = otps.get("user:" + form.get("user_id"));
        if (otp != null && otp.equals(form.get("otp"))) {
            otps.remove("user:" + form.get("user_id"));
            return Backend.answer(0, "OTP verified");
        }
        return Backend.answer(1, "Invalid OTP");
    }

    private JsonObject registerPhase1(Map<String, String> form) {
        List<JsonObject> found = usersWith(form.get("mobile"), form.get("country_id"));
        if (!found.isEmpty() && !found.get(0).get("password").isJsonNull()) {
            return Backend.answer(1, "This mobile number is already registered. Please sign in.");
        }
        JsonObject answer = Backend.answer(0, "");
        answer.addProperty("name", found.isEmpty() ? "" : found.get(0).get("name").getAsString());
        JsonObject flags = registration.getAsJsonObject(form.get("country_id"));
        if (flags == null) {
            flags = new JsonObject();
            flags.addProperty("field_password", 1);
        }
        for (Map.Entry<String, JsonElement> flag : flags.entrySet()) {
            answer.add(flag.getKey(), flag.getValue());
        }
        return answer;
    }

    private JsonObject registerOtp(Map<String, String> form) {
        List<JsonObject> found = usersWith(form.get("mobile"), form.get("country_id"));
        if (!found.isEmpty() && instituteOf(found.get(0), form.get("i_id")) == null) {
            JsonObject answer = Backend.answer(2, "Please select an institute");
            answer.add("institutes", institutes(found.get(0), "id", "name"));
            return answer;
        }
        issueOtp("mobile:" + form.get("country_id") + ":" + form.get("mobile"), form.get("mobile"));
        return Backend.answer(0, "OTP sent");
    }
}
