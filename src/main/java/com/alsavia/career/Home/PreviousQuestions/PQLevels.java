/*
 * Lets the user choose a level and whether to browse by year or by subject, storing the choice in
 * level and id before launchQuestions builds the next intent. In practice mode, onCreate hides the
 * year and subject views and shows tick views, and each level tap goes straight to that level's
 * year path. An id of 2 routes to Pq_Sub, and any other id routes to PreviousQuestions_2.
 */
package com.alsavia.career.Home.PreviousQuestions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alsavia.career.BaseActivity;
import com.alsavia.career.R;

public class PQLevels extends BaseActivity
{

    public int type ;
    /**
     * Set to 5, 6 or 8 by the click handlers; it is only meaningful after one of them has run.
     */
    public int level ;
    /**
     * Set to 1 by the year handlers and 2 by the subject handlers; it chooses the target screen
     * and is also forwarded as an extra.
     */
    public int id;
    public boolean isPractice ;
    
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        isPractice = intent.getBooleanExtra("isPractice", false);
        
        if(isPractice)
        {
        	findViewById(R.id.yearTenth).setVisibility(View.GONE);
        	findViewById(R.id.subjectTenth).setVisibility(View.GONE);
        	findViewById(R.id.yearPlusTwo).setVisibility(View.GONE);
        	findViewById(R.id.subjectPlusTwo).setVisibility(View.GONE);
        	findViewById(R.id.yearDegree).setVisibility(View.GONE);
        	findViewById(R.id.subjectDegree).setVisibility(View.GONE);
        	
        	findViewById(R.id.tickTenth).setVisibility(View.VISIBLE);
        	findViewById(R.id.tickPlusTwo).setVisibility(View.VISIBLE);
        	findViewById(R.id.tickDegree).setVisibility(View.VISIBLE);
        }
    }

	/**
	 * Depends on level and id having been set first; if called before any handler, id 0 takes the
	 * PreviousQuestions_2 branch with level 0. For example, onClickPlustwoSub sets level 6 and id
	 * 2, so Pq_Sub is opened with level 6.
	 */
	public void launchQuestions()
	{
		Intent intent;
		if(id == 2)
		{
			intent = new Intent(this, Pq_Sub.class);
		}
		else
		{
			intent  = new Intent(this, PreviousQuestions_2.class);
		}
		intent.putExtra("level", level);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		intent.putExtra("isPractice", isPractice);
		startActivity(intent);
	}
	public void onClickTenth(View view) 
	{
		// Outside practice mode, this tap does nothing; the separate year and subject views carry
		// the action instead.
		if(isPractice)
		{
			onClickTenthYear(view);
		}
	}

	public void onClickTenthYear(View view) 
	{
		level = 5;
		id = 1;
		launchQuestions();
	}

	public void onClickTenthSub(View view) {
		level = 5;
		id = 2;
		launchQuestions();
	}

	public void onClickPlustwo(View view) {
		
		if(isPractice)
		{
			onClickPlustwoYear(view);
		}
	}

	public void onClickPlustwoYear(View view) 
	{
		level = 6;
		id = 1;
		launchQuestions();
	}

	public void onClickPlustwoSub(View view) 
	{
		level = 6;
		id = 2;
		launchQuestions();
	}

	public void onClickDegree(View view) 
	{
		if(isPractice)
		{
			onClickDegreeYear(view);
		}
	}

	public void onClickDegreeYear(View view) 
	{
		level = 8;
		id = 1;
		launchQuestions();
	}

	public void  onClickDegreeSub(View view)  
	{
		level = 8;
		id = 2;
		launchQuestions();
	}

	public void onClickHome(View view) 
	{
		finish();	
	}

}
