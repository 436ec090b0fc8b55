/*
 * Checks the contribution ranking screen against a reset server with a logged-in user. One test
 * writes report counts straight into the user's server record before building the screen. It then
 * reads the user's own rank and total, the list rows and how many ranking requests were made. The
 * other test refuses every request and expects the network error toast.
 */
package com.tallevo.trafficevaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.tallevo.trafficevaluate.logic.UIHelper;
import com.tallevo.trafficevaluate.ui.CRankingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.TrafficServer;

/** The contribution ranking. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

	private TrafficServer server;

	@Before
	public void setUp() throws Exception {
		AppFixture.device();
		server = TrafficServer.reset();
		// Login must return 1; everything below needs the user to exist on the server.
		assertEquals(1, AppFixture.login());
	}

	private static String text(CRankingActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void rankingShowsThisUserWithCounts() throws Exception {
		String userId = UIHelper.getUserId(AppFixture.app());
		TrafficServer.User me = server.users.get(userId);
		me.congestion = 20; // the user's reports, as the report upload counts them
		me.accident = 1;
		// The counts are changed before the screen is built, so its single ranking request,
		// checked at the end, already sees them.
		CRankingActivity ranking = Robolectric.buildActivity(CRankingActivity.class).setup().get();
		final ListView list = (ListView) ranking.findViewById(R.id.rankingListView);
		assertTrue(AppFixture.waitFor(() -> list.getAdapter() != null, 10000));

		assertEquals(userId, text(ranking, R.id.userIdText));
		assertEquals("1", text(ranking, R.id.firstRankText));
		// Worked total: 20 congestion plus 1 accident gives 21, which also puts this user at rank
		// 1.
		assertEquals("21", text(ranking, R.id.secondRankText));
		// One list row per server user.
		assertEquals(server.users.size(), list.getAdapter().getCount());
		TextView[] first = row(list, 0), second = row(list, 1);
		assertEquals("1|" + userId + "|21", first[0].getText() + "|" + first[1].getText() + "|" + first[2].getText());
		// user 1001 of the seed data: mobile 13900000001, 6+4+1+0 reports
		assertEquals("2|139****0001|11", second[0].getText() + "|" + second[1].getText() + "|" + second[2].getText());
		// The ranking is fetched exactly once per screen.
		assertEquals(1, TrafficServer.requests("constatementAction_getAllUserContribution.do").size());
	}

	/**
	 * Builds a fresh row view for the position and returns its rank, name and count text views, in
	 * that order.
	 */
	private static TextView[] row(ListView list, int position) {
		android.view.View view = list.getAdapter().getView(position, null, list);
		return new TextView[] { (TextView) view.findViewById(R.id.textView1), (TextView) view.findViewById(R.id.textView2),
				(TextView) view.findViewById(R.id.textView3) };
	}

	@Test
	public void serverDownShowsErrorToast() throws Exception {
		TrafficServer.setDown(true);
		CRankingActivity ranking = Robolectric.buildActivity(CRankingActivity.class).setup().get();
		// Only the latest toast is awaited; its text must be the ranking's network error string.
		assertTrue(AppFixture.waitFor(() -> ShadowToast.getLatestToast() != null, 10000));
		assertEquals(ranking.getString(R.string.ranking_netwrong), ShadowToast.getTextOfLatestToast());
	}
}
