/*
 * Robolectric tests of the puzzle. They check that the level picker opens 2x2, 3x3 and 4x4 boards,
 * that each level runs 33 images before its completion screen, that completion and back buttons
 * route to the right activities, and that PuzzleLayout shuffles and handles swipes. The helpers
 * read a board only through the Block tags on its children. swipe and solve drive it with real
 * touch events, so the board must have been laid out to a size first.
 */
package com.ralrinex.maheshhdwallpapers.puzzle;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.ralrinex.maheshhdwallpapers.LaunchApp;
import com.ralrinex.maheshhdwallpapers.R;
import com.ralrinex.maheshhdwallpapers.puzzle.model.Block;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    /** Opens the level picker from the home screen, then taps one of its buttons. */
    private static <T extends Activity> T openLevel(int buttonId) throws Exception {
        Activity home = LaunchApp.launch();
        home.findViewById(R.id.button_puzzle).performClick();
        Activity picker = LaunchApp.start(shadowOf(home).getNextStartedActivity());
        picker.findViewById(buttonId).performClick();
        // After this toast the picker starts the level at once instead of showing an ad.
        assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast());
        return LaunchApp.start(shadowOf(picker).getNextStartedActivity());
    }

    private static int size(PuzzleLayout board) {
        // Boards are square, so the side is the square root of the child count; 9 pieces give 3.
        return (int) Math.round(Math.sqrt(board.getChildCount()));
    }

    private static Block blockAt(PuzzleLayout board, int column, int row) {
        for (int i = 0; i < board.getChildCount(); i++) {
            Block block = (Block) board.getChildAt(i).getTag();
            if (block.columnPosition == column && block.rowPosition == row) {
                return block;
            }
        }
        return null;
    }

    /** A finger put down on the piece at column, row and lifted one piece further on. */
    private static void swipe(PuzzleLayout board, int column, int row, int columns, int rows) {
        float width = board.getWidth() / (float) size(board);
        float height = board.getHeight() / (float) size(board);
        // Touching the centre of a cell keeps the down point inside it, and lifting one full cell
        // further moves well past the touch slop.
        float x = (column + 0.5f) * width;
        float y = (row + 0.5f) * height;
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x + columns * width, y + rows * height, 0));
    }

    /** Puts the pieces in order by swipes, place by place: along the piece's row, then up. */
    private static void solve(PuzzleLayout board) {
        int n = size(board);
        for (int place = 0; place < n * n; place++) {
            Block piece = null;
            for (int i = 0; i < board.getChildCount(); i++) {
                if (((Block) board.getChildAt(i).getTag()).position == place) {
                    piece = (Block) board.getChildAt(i).getTag();
                }
            }
            // Places are filled in index order, and the piece for a place always sits at or after
            // that place, so moving it along its row and then up only swaps it with pieces not yet
            // placed.
            while (piece.columnPosition != place % n) {
                swipe(board, piece.columnPosition, piece.rowPosition, piece.columnPosition < place % n ? 1 : -1, 0);
            }
            // Only upward moves are needed: rows above place / n hold already placed pieces, so
            // the piece can never sit above its place.
            while (piece.rowPosition != place / n) {
                swipe(board, piece.columnPosition, piece.rowPosition, 0, -1);
            }
        }
    }

    private static PuzzleLayout board(int squareRootNum) {
        PuzzleLayout board = new PuzzleLayout(RuntimeEnvironment.getApplication(), null);
        // The board is built from the application context and laid out at 300x300 by hand, so it
        // needs no activity; touch coordinates are scaled against that size.
        board.setImage(R.drawable.mahesh_v1_001, squareRootNum);
        board.layout(0, 0, 300, 300);
        return board;
    }

    private static boolean solved(PuzzleLayout board) {
        for (int i = 0; i < board.getChildCount(); i++) {
            Block block = (Block) board.getChildAt(i).getTag();
            // Same rule as PuzzleLayout's private isSolved: index equals row * side + column.
            if (block.position != block.rowPosition * size(board) + block.columnPosition) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void levelPickerOpensTheThreeLevels() throws Exception {
        int[] buttons = {R.id.button_easy_level, R.id.button_medium_level, R.id.button_hard_level};
        Class<?>[] levels = {PuzzleEasyLevelActivity.class, PuzzleMediumLevelActivity.class, PuzzleHardLevelActivity.class};
        for (int i = 0; i < 3; i++) {
            Activity level = openLevel(buttons[i]);
            assertEquals(levels[i], level.getClass());
            PuzzleLayout board = level.findViewById(R.id.activity_swipe_card);
            // Easy, medium and hard have 2, 3 and 4 pieces a side, so 4, 9 and 16 children.
            assertEquals((i + 2) * (i + 2), board.getChildCount());
        }
    }

    @Test
    public void levelIsSolvedBySwipesAndMovesToTheNextImage() throws Exception {
        PuzzleMediumLevelActivity level = openLevel(R.id.button_medium_level);
        PuzzleLayout board = level.findViewById(R.id.activity_swipe_card);
        assertEquals(R.drawable.mahesh_v1_001, level.drawableId);
        assertFalse(solved(board));

        View tips = level.findViewById(R.id.tv_tips);
        tips.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, level.ivTips.getVisibility());
        tips.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.GONE, level.ivTips.getVisibility());

        solve(board);
        // The toast comes from the completion callback, and the next image is posted 800 ms later,
        // so at 799 ms the drawable id is still the first.
        assertEquals(level.getString(R.string.next), ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(799));
        assertEquals(R.drawable.mahesh_v1_001, level.drawableId);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(R.drawable.mahesh_v1_01, level.drawableId);
        // The same board is reused for the next image, with a new shuffle.
        assertEquals(9, board.getChildCount());
        assertFalse(solved(board));
    }

    @Test
    public void eachLevelEndsOnItsCompletionScreenAfterTheLastImage() throws Exception {
        int[] buttons = {R.id.button_easy_level, R.id.button_medium_level, R.id.button_hard_level};
        Class<?>[] screens = {Level1CompletedActivity.class, Level2CompletdActivity.class, Level3CompletedActivity.class};
        for (int i = 0; i < 3; i++) {
            Activity level = openLevel(buttons[i]);
            PuzzleLayout board = level.findViewById(R.id.activity_swipe_card);
            int images = 0;
            Intent next;
            // Solving boards until a start is recorded counts the images a level goes through
            // before its completion screen opens.
            while ((next = shadowOf(level).getNextStartedActivity()) == null) {
                solve(board);
                images++;
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(800));
            }
            assertEquals(33, images);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void completionScreensLeadToTheNextLevelOrBackToThePicker() throws Exception {
        // Each route pairs a button id with an index into from and to, so {button_close, 1} clicks
        // close on Level1CompletedActivity and expects PuzzleHomeActivity.
        int[][] routes = {
                {R.id.button_next_level, 0}, {R.id.button_close, 1},
                {R.id.button_last_level, 2}, {R.id.button_end, 3}, {R.id.button_hard_end, 4}};
        Class<?>[] from = {Level1CompletedActivity.class, Level1CompletedActivity.class,
                Level2CompletdActivity.class, Level2CompletdActivity.class, Level3CompletedActivity.class};
        Class<?>[] to = {PuzzleMediumLevelActivity.class, PuzzleHomeActivity.class,
                PuzzleHardLevelActivity.class, PuzzleHomeActivity.class, PuzzleHomeActivity.class};
        for (int[] route : routes) {
            Activity screen = LaunchApp.start(new Intent(RuntimeEnvironment.getApplication(), from[route[1]]));
            screen.findViewById(route[0]).performClick();
            assertEquals(to[route[1]].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        Class<?>[] backs = {PuzzleEasyLevelActivity.class, PuzzleMediumLevelActivity.class, PuzzleHardLevelActivity.class,
                Level1CompletedActivity.class, Level2CompletdActivity.class, Level3CompletedActivity.class};
        for (Class<?> back : backs) {
            Activity screen = LaunchApp.start(new Intent(RuntimeEnvironment.getApplication(), back));
            screen.onBackPressed();
            Intent home = shadowOf(screen).getNextStartedActivity();
            assertEquals(PuzzleHomeActivity.class.getName(), home.getComponent().getClassName());
            // getFlags must equal FLAG_ACTIVITY_CLEAR_TOP exactly, so any other flag on the back
            // intent fails this check.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        }
    }

    @Test
    public void shuffleNeverLeavesThePuzzleSolved() {
        PuzzleLayout board = board(2);
        // If setImage kept solved shuffles, 200 tries would all miss one with chance (23/24)^200,
        // about 0.0002.
        for (int i = 0; i < 200; i++) {
            board.setImage(R.drawable.mahesh_v1_001, 2);
            assertFalse(solved(board));
        }
    }

    @Test
    public void swipeOffTheBoardMovesNothingAndASolvedBoardCompletesOnce() {
        PuzzleLayout board = board(3);
        int[] completions = {0};
        board.setOnCompleteCallback(() -> completions[0]++);
        Block corner = blockAt(board, 0, 0);
        // Swipes left and up from the top-left corner aim off the board, so the corner piece must
        // stay where it is.
        swipe(board, 0, 0, -1, 0);
        swipe(board, 0, 0, 0, -1);
        assertTrue(corner == blockAt(board, 0, 0));
        Block right = blockAt(board, 1, 0);
        swipe(board, 0, 0, 1, 0);
        assertTrue(corner == blockAt(board, 1, 0) && right == blockAt(board, 0, 0));
        assertEquals(0, completions[0]);

        solve(board);
        assertEquals(1, completions[0]);
        // After completion the board ignores swipes, so this one leaves it solved and the callback
        // count at one.
        swipe(board, 0, 0, 1, 0);
        assertTrue(solved(board));
        assertEquals(1, completions[0]);
    }
}
