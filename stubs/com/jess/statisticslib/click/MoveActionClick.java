package com.jess.statisticslib.click;

import android.content.Context;

/**
 * Stand-in for the maker's analytics library (com.jess.statisticslib): click and page events are
 * reported to no server, so this does nothing.
 */
public class MoveActionClick {

    private static final MoveActionClick INSTANCE = new MoveActionClick();

    public static MoveActionClick getInstance() {
        return INSTANCE;
    }

    public void advertClick(Context context, String type, String excellentId, String id) {
    }
}
