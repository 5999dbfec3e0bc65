package com.dravenix.mtmovie;

/**
 * Account screen with no behaviour beyond the shared base activity.
 */
public class AccountActivity extends AbstractMtimeActivity {
}
