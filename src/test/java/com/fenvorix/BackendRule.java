package com.fenvorix;

import com.fenvorix.webserviceConstant.MyApplication;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.rules.ExternalResource;
import server.Backend;

/** Runs the backend stand-in for a test, points the app at it and keeps what it logs. */
public class BackendRule extends ExternalResource {
  private Backend backend;
  private PrintStream out;
  private final ByteArrayOutputStream log = new ByteArrayOutputStream();

  @Override protected void before() throws Exception {
    backend = Backend.start(0);
    System.setProperty(MyApplication.BACKEND_PROPERTY, backend.url());
    out = System.out;
    System.setOut(new PrintStream(new OutputStream() {
      @Override public void write(int b) {
        out.write(b);
        synchronized (log) {
          log.write(b);
        }
      }
    }, true));
  }

  @Override protected void after() {
    System.setOut(out);
    System.clearProperty(MyApplication.BACKEND_PROPERTY);
    backend.stop();
  }

  /** The last OTP the backend sent to this mobile number. */
  public String lastOtp(String mobile) {
    return last("OTP for " + mobile + ": (\\d+)");
  }

  /** The fields of the last request to this path, as the backend logged them. */
  public String lastRequest(String path) {
    return last(Pattern.quote("[backend] " + path + " ") + "(\\{.*\\})");
  }

  private String last(String regex) {
    String text;
    synchronized (log) {
      text = log.toString();
    }
    Matcher found = Pattern.compile(regex).matcher(text);
    String last = null;
    while (found.find()) {
      last = found.group(1);
    }
    return last;
  }
}
