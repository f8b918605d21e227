/*
 * For every public field of EmojiDrawableIds and SupportDrawableIds, checks that its value equals
 * the R.drawable field of the same name, that the resources map the id back to that name, and that
 * the drawable has a positive width.
 */
package support.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import org.robolectric.RuntimeEnvironment;
import com.fenvorix.R;
import com.vanniktech.emoji.drawable.EmojiDrawableIds;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableIdsTest {
  @Test public void everyTableIdIsTheAppsDrawableOfThatName() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    int checked = 0;
    for (Class<?> table : new Class<?>[] {EmojiDrawableIds.class, SupportDrawableIds.class}) {
      for (Field field : table.getFields()) {
        int id = field.getInt(null);
        assertEquals(field.getName(), R.drawable.class.getField(field.getName()).getInt(null), id);
        assertEquals(field.getName(), context.getResources().getResourceEntryName(id));
        Drawable drawable = context.getDrawable(id);
        assertTrue(field.getName(), drawable.getIntrinsicWidth() > 0);
        checked++;
      }
    }
    // More than 169 fields must be checked, so tables that come up empty or short fail the test.
    assertTrue(checked > 169);
  }
}
