/*
 * Lets the user choose which rank list to open for one exam: institute, district or all-Kerala.
 * The constructor only stores the exam id and the three attended counts. onCreate, which runs when
 * the dialog is first shown, inflates the layout, prints each count and gives each option a
 * listener. Every option starts RankList with the exam id, isPsc true and a pscType code, then
 * dismisses the dialog. The codes are 3 for institute, 2 for district and 1 for all-Kerala.
 */
package app.sidemenu.results;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavia.career.Home.SideMenu.RankList.RankList;
import com.alsavia.career.R;

public class ExamTypeDialog extends Dialog
{

    public Context context;
    public int examId;
    public int instituteCount;
    public int districtCount;
    public int allKeralaCount;

    public ExamTypeDialog(Context context,int examId,int instituteCount,int districtCount,int allKeralaCount)
    {
        super(context);

        this.context = context;
        this.examId = examId;

        this.instituteCount = instituteCount;
        this.districtCount = districtCount;
        this.allKeralaCount = allKeralaCount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The findViewById calls below work only after the content view is set, so this call must
        // come before them.
        setContentView(R.layout.all_kerala_choose_type);

        LinearLayout instituteBtn = findViewById(R.id.institute);
        LinearLayout districtBtn = findViewById(R.id.district);
        LinearLayout allKeralaBtn = findViewById(R.id.allKerala);

        TextView instituteText = findViewById(R.id.instituteCount);
        TextView districtText = findViewById(R.id.districtCount);
        TextView allKeralaText = findViewById(R.id.allKeralaCount);

        // Counts are shown as given; for example, an institute count of 12 reads "12 Attended",
        // and zero reads "0 Attended".
        instituteText.setText(String.valueOf(instituteCount)+" Attended");
        districtText.setText(String.valueOf(districtCount)+" Attended");
        allKeralaText.setText(String.valueOf(allKeralaCount)+" Attended");

        instituteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RankList.class);
                intent.putExtra("exam_id", examId);
                // Institute maps to pscType 3; RankList receives only this number to tell the
                // three choices apart.
                intent.putExtra("pscType", 3);
                intent.putExtra("isPsc", true);
                context.startActivity(intent);
                // Dismissing right after the launch keeps the dialog from still being open over
                // the host screen when the user comes back.
                dismiss();
            }
        });

        districtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RankList.class);
                intent.putExtra("exam_id", examId);
                intent.putExtra("pscType", 2);
                intent.putExtra("isPsc", true);
                context.startActivity(intent);
                dismiss();
            }
        });

        allKeralaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RankList.class);
                intent.putExtra("exam_id", examId);
                intent.putExtra("pscType", 1);
                intent.putExtra("isPsc", true);
                context.startActivity(intent);
                dismiss();
            }
        });

    }
}
