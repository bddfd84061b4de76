package ad;

import android.app.Activity;

/**
 * 广告页面的基类
 */
public class BaseActivity extends Activity {
}
