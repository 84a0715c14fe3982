/*
 * Shows a splash screen whose skip button counts down from 5 once per second, then starts
 * UnityPlayerActivity and finishes, either when the count hits zero or when the user taps. A
 * Handler drives the countdown by reposting message 0 every second. onStop cancels pending ticks
 * and onRestart reschedules them, so the count resumes where it stopped. Tapping the inflated view
 * outside the button also copies a text to the clipboard and opens another app's launcher
 * activity.
 */
package com.Ixdetix.StartPage;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.Boxing.AG.R;
import com.savegame.SavesRestoring;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Random;

import www.huluxia.com_2;

public class InitAdvActivity extends BaseActivity {
    private LinearLayout linearLayout;
    private Button mBtnSkip;
    /**
     * Seconds left. The first tick shows 4, because countDown decrements before the text is set.
     */
    private int count = 5;
    private int randomNumber;

    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what)
            {
                case 0:
                    mBtnSkip.setText("跳过 (" + countDown() + ")");
                    // At zero, countDown has already started the next activity, so the tick is not
                    // reposted.
                    if (count > 0)
                    {
                        handler.sendEmptyMessageDelayed(0, 1000);// 循环播放
                    }
                    break;
            }
        }
    };

    /**
     * Decrements count and, on reaching zero, launches the Unity activity and finishes. Starting
     * from 5, the fifth tick returns 0.
     */
    public int countDown() {
        count--;
        if (count == 0)
        {
            startActivity(new Intent(InitAdvActivity.this, UnityPlayerActivity.class));
            finish();
        }
        return count;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SavesRestoring.DoSmth(this);
        com_2.huluxia(this);

        super.onCreate(savedInstanceState);
        Random random = new Random(); // 生成随机数
        randomNumber = random.nextInt(10); // range (n-1)
        setContentView(R.layout.activity_adv);
        initView();

    }

    private void initView() {

        linearLayout = findViewById(R.id.advLine);
        View view = View.inflate(this, R.layout.layout_hello, null);
        linearLayout.addView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InitAdvActivity.this, UnityPlayerActivity.class));
                // Cancelling the pending tick keeps the countdown from launching the Unity
                // activity a second time.
                handler.removeMessages(0);
                finish();
                // Runs after finish(), which only schedules teardown, so the activity still serves
                // as context for the clipboard and toast.
                copyAccountAndOpenWechat();
            }
        });

        mBtnSkip = view.findViewById(R.id.btn_skip);
        mBtnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击跳过按钮, 进入主页面
                startActivity(new Intent(InitAdvActivity.this, UnityPlayerActivity.class));
                handler.removeMessages(0); // 移除一个未被执行的handler
                finish();
            }
        });

        // The first tick comes after one second; until then the button keeps its layout text.
        handler.sendEmptyMessageDelayed(0, 1000);// 设置倒计时

    }

    private void copyAccountAndOpenWechat()
    {
        try{
            // 复制到粘贴板
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("simple text", "ExampleAccount");
            cm.setPrimaryClip(clip);
            Toast.makeText(this,"公众号已成功复制",Toast.LENGTH_LONG).show();

            // 打开微信
            Intent it = new Intent(Intent.ACTION_MAIN);
            // An explicit component; if that app is not installed, startActivity throws
            // ActivityNotFoundException and the catch shows a toast instead.
            ComponentName cn = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            it.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK opens the other app in its own task.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.setComponent(cn);
            startActivity(it);

        }catch (ActivityNotFoundException e){
            Toast.makeText(this,"检查到您手机没有安装微信，请安装后使用该功能",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop removed the pending tick, so this single post resumes the countdown from the
        // remaining count.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeMessages(0);
    }


}
