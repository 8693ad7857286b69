/*
 * Turns a drawable into a grid of ImageView pieces, each tagged with a Block that holds its home
 * index and its current column and row. setImage builds and shuffles the pieces. onTouchEvent
 * turns a down/up gesture into a swipe from the cell under the down point, and swipe exchanges two
 * Blocks' cells and fires the callback once isSolved holds. onLayout places each child only by its
 * Block's column and row.
 */
package com.ralrinex.maheshhdwallpapers.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralrinex.maheshhdwallpapers.puzzle.model.Block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picture puzzle board. setImage cuts a drawable into squareRootNum x squareRootNum pieces and
 * shows them shuffled. A swipe on a piece swaps it with its neighbour in the swipe's direction; a
 * swipe off the edge of the board does nothing. Each piece's Block holds its own place (position)
 * and the column (columnPosition) and row (rowPosition) where it lies now. When every piece is
 * back in its place, the OnCompleteCallback is called once.
 */
public class PuzzleLayout extends ViewGroup {

    public interface OnCompleteCallback {
        void onComplete();
    }

    private int squareRootNum;
    private OnCompleteCallback onCompleteCallback;
    private boolean completed;
    private float downX, downY;
    /**
     * A gesture whose larger axis moves no more than this many pixels is ignored as a tap.
     */
    private final int touchSlop;

    public PuzzleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnCompleteCallback(OnCompleteCallback onCompleteCallback) {
        this.onCompleteCallback = onCompleteCallback;
    }

    /**
     * Throws Resources.NotFoundException when drawableId is not an image; the levels end on it.
     */
    public void setImage(int drawableId, int squareRootNum) {
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(drawableId)).getBitmap();
        this.squareRootNum = squareRootNum;
        completed = false;
        // Clearing the old pieces lets setImage be called again on the same board for the next
        // image.
        removeAllViews();
        // Integer division drops the remainder, so a 1001-pixel-wide image in a 2x2 puzzle gives
        // 500-pixel pieces and its last pixel column is never shown.
        int pieceWidth = bitmap.getWidth() / squareRootNum;
        int pieceHeight = bitmap.getHeight() / squareRootNum;
        List<Integer> cells = new ArrayList<>();
        for (int i = 0; i < squareRootNum * squareRootNum; i++) {
            ImageView piece = new ImageView(getContext());
            piece.setScaleType(ImageView.ScaleType.FIT_XY);
            // Piece i is cut from column i % n and row i / n; with n = 3, piece 5 comes from
            // column 2, row 1, which is also the home place its Block records.
            piece.setImageBitmap(Bitmap.createBitmap(bitmap, i % squareRootNum * pieceWidth,
                    i / squareRootNum * pieceHeight, pieceWidth, pieceHeight));
            piece.setTag(new Block(i, 0, 0));
            addView(piece);
            cells.add(i);
        }
        // Shuffling again while the board is solved keeps a new image from starting complete,
        // which for a 2x2 board would otherwise happen one time in 24.
        do {
            Collections.shuffle(cells);
            for (int i = 0; i < cells.size(); i++) {
                moveBlock(getBlock(getChildAt(i)), cells.get(i) % squareRootNum, cells.get(i) / squareRootNum);
            }
        } while (isSolved());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (Math.max(Math.abs(dx), Math.abs(dy)) > touchSlop) {
                // The swiped piece is the one under the down point: on a 300-pixel board with n =
                // 3, downX = 250 gives 250 * 3 / 300 = 2.5, so column 2.
                int column = (int) (downX * squareRootNum / getWidth());
                int row = (int) (downY * squareRootNum / getHeight());
                // The axis with the larger movement decides the direction, so a diagonal swipe
                // moves along the axis it travelled further; ties go vertical.
                if (Math.abs(dx) > Math.abs(dy)) {
                    swipe(column, row, column + (dx > 0 ? 1 : -1), row);
                } else {
                    swipe(column, row, column, row + (dy > 0 ? 1 : -1));
                }
            }
        }
        // The board keeps the whole gesture, from down to up.
        return true;
    }

    private void swipe(int column, int row, int toColumn, int toRow) {
        Block from = blockAt(column, row);
        Block to = blockAt(toColumn, toRow);
        // A target off the board has no Block, so the swipe is dropped; once completed, every
        // swipe is ignored, so the callback fires once.
        if (from == null || to == null || completed) {
            return;
        }
        moveBlock(from, toColumn, toRow);
        moveBlock(to, column, row);
        requestLayout();
        if (isSolved()) {
            completed = true;
            if (onCompleteCallback != null) {
                onCompleteCallback.onComplete();
            }
        }
    }

    private Block blockAt(int column, int row) {
        for (int i = 0; i < getChildCount(); i++) {
            Block block = getBlock(getChildAt(i));
            if (block.columnPosition == column && block.rowPosition == row) {
                return block;
            }
        }
        return null;
    }

    private static Block getBlock(View piece) {
        return (Block) piece.getTag();
    }

    private static void moveBlock(Block block, int column, int row) {
        block.columnPosition = column;
        block.rowPosition = row;
    }

    private boolean isSolved() {
        for (int i = 0; i < getChildCount(); i++) {
            Block block = getBlock(getChildAt(i));
            // A piece is home when its index equals row * n + column; with n = 3, position 7 must
            // sit at row 2, column 1.
            if (block.position != block.rowPosition * squareRootNum + block.columnPosition) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int pieceWidth = getWidth() / squareRootNum;
            int pieceHeight = getHeight() / squareRootNum;
            Block block = getBlock(getChildAt(i));
            int left = block.columnPosition * pieceWidth;
            int top = block.rowPosition * pieceHeight;
            getChildAt(i).layout(left, top, left + pieceWidth, top + pieceHeight);
        }
    }
}
