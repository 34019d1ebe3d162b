/*
 * Custom view that collects touch patterns and drives a small state machine: startCapture sets the
 * mode, receiver, limits and manager and clears state; touches accumulate point indices; lifting
 * the finger evaluates the pattern. During enrolment the first accepted entry waits in firstEntry
 * until a matching second entry stores it, and any mismatch restarts from a first entry. Every
 * outcome goes to the receiver as a mode and status pair.
 */
package com.qualevik.sdk.authenticator.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of touch points on which the user draws a pattern. Enrolment asks for the pattern
 * twice and stores it through the passcode manager; authentication has the manager check it.
 * A pattern is flattened as the indices (0-8) of its points in order.
 */
public class PatternCollect extends View {

    public enum Mode {
        ENROLL,
        AUTHENTICATE
    }

    public enum Status {
        ERROR,
        CANCELLED,
        INVALID_ENROLMENT_WEAK_PATTERN,
        INVALID_ENROLMENT_MAX_SIZE,
        INVALID_ENROLMENT_MIN_SIZE,
        INVALID_CONFIRMATION_ENROLLMENT,
        FIRST_ENROLLMENT_COMPLETE,
        ENROLLED,
        VERIFIED,
        NOT_VERIFIED
    }

    public interface PatternCollectResultReceiver {
        void onPatternCollectResult(PatternCollectResult result);
    }

    public static class PatternCollectResult {
        private final Mode mode;
        private final Status status;

        public PatternCollectResult(Mode mode, Status status) {
            this.mode = mode;
            this.status = status;
        }

        public Mode getMode() {
            return mode;
        }

        public Status getStatus() {
            return status;
        }
    }

    private final List<Integer> points = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Defaults of 4 to 10 points apply until startCapture or setParameters replaces them.
     */
    private PatternParameters parameters = new PatternParameters();
    private Mode mode;
    private PatternCollectResultReceiver receiver;
    private IPasscodeManager manager;
    /**
     * First accepted enrolment entry awaiting confirmation; null means the next enrolment entry is
     * treated as a first entry.
     */
    private String firstEntry;

    public PatternCollect(Context context, AttributeSet attributes) {
        super(context, attributes);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(8f);
    }

    public void setParameters(PatternParameters parameters) {
        this.parameters = parameters;
    }

    public void startCapture(Mode mode, PatternCollectResultReceiver receiver, PatternParameters parameters, IPasscodeManager manager) {
        this.mode = mode;
        this.receiver = receiver;
        this.parameters = parameters;
        this.manager = manager;
        // Clearing firstEntry makes a restarted enrolment ask for the pattern twice again.
        this.firstEntry = null;
        points.clear();
        setEnabled(true);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cells are square and sized from the shorter side; a 300x450 view gives cells of 100, and
        // point 5 (row 1, column 2) is drawn centred at (250, 150) with radius 12.5.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        for (int i = 0; i < 9; i++) {
            paint.setColor(points.contains(i) ? Color.BLUE : Color.GRAY);
            canvas.drawCircle(cell * (i % 3) + cell / 2, cell * (i / 3) + cell / 2, cell / 8, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored until startCapture has set a mode, and while the view is disabled.
        if (!isEnabled() || mode == null) {
            return false;
        }
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        // A view not yet laid out has zero size; returning false avoids mapping touches onto a
        // zero-sized grid.
        if (cell <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts a fresh pattern, then falls through so the touched cell is
                // recorded as well.
                points.clear();
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Coordinates map to a cell by integer division; with cells of 100, a touch at
                // (250, 150) gives column 2, row 1, index 5. Touches outside the grid and cells
                // already visited are skipped, so each point appears at most once.
                int column = (int) (event.getX() / cell);
                int row = (int) (event.getY() / cell);
                if (column >= 0 && column < 3 && row >= 0 && row < 3 && !points.contains(row * 3 + column)) {
                    points.add(row * 3 + column);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The pattern is evaluated from a copy, then the drawn points are cleared for the
                // next entry.
                onPatternEntered(new ArrayList<>(points));
                points.clear();
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                points.clear();
                // A cancelled gesture is reported but keeps firstEntry, so an enrolment in
                // progress still expects its confirmation.
                report(Status.CANCELLED);
                return true;
            default:
                return true;
        }
    }

    /**
     * Evaluates one entered pattern (indices 0-8) in the current mode.
     */
    public void onPatternEntered(List<Integer> pattern) {
        String flattened = flatten(pattern);
        try {
            if (mode == Mode.AUTHENTICATE) {
                // Authentication skips the size and weakness checks and leaves the decision to the
                // manager.
                report(manager.validate(flattened) ? Status.VERIFIED : Status.NOT_VERIFIED);
            } else if (firstEntry == null) {
                // Only the first enrolment entry is checked for size and weakness; the
                // confirmation just has to match it exactly. With the defaults, 3 points fail as
                // too short, while more than 10 cannot occur on a grid of 9 distinct points.
                if (pattern.size() < parameters.getMinNumberOfTouchPoints()) {
                    report(Status.INVALID_ENROLMENT_MIN_SIZE);
                } else if (pattern.size() > parameters.getMaxNumberOfTouchPoints()) {
                    report(Status.INVALID_ENROLMENT_MAX_SIZE);
                } else if (isWeak(pattern)) {
                    report(Status.INVALID_ENROLMENT_WEAK_PATTERN);
                } else {
                    firstEntry = flattened;
                    report(Status.FIRST_ENROLLMENT_COMPLETE);
                }
            } else if (!firstEntry.equals(flattened)) {
                // A mismatch discards the first entry, so enrolment starts over.
                firstEntry = null;
                report(Status.INVALID_CONFIRMATION_ENROLLMENT);
            } else {
                firstEntry = null;
                // ENROLLED is reported before the manager stores the pattern, so a store that
                // throws is followed by an ERROR report as well.
                report(Status.ENROLLED);
                manager.store(flattened);
            }
        } catch (RuntimeException e) {
            report(Status.ERROR);
        }
    }

    /**
     * A pattern that stays in one row or one column is weak.
     */
    private boolean isWeak(List<Integer> pattern) {
        boolean sameRow = true;
        boolean sameColumn = true;
        for (int point : pattern) {
            // Every point is compared with the first: 0,1,2 share row 0 and 1,4,7 share column 1,
            // so both are weak, while 0,4,8 is not. An empty pattern never enters the loop and
            // counts as weak.
            sameRow &= point / 3 == pattern.get(0) / 3;
            sameColumn &= point % 3 == pattern.get(0) % 3;
        }
        return sameRow || sameColumn;
    }

    private String flatten(List<Integer> pattern) {
        StringBuilder builder = new StringBuilder();
        for (int point : pattern) {
            // Indices are single digits, so plain concatenation is unambiguous; points 0, 4, 8
            // flatten to "048".
            builder.append(point);
        }
        return builder.toString();
    }

    private void report(Status status) {
        // Without a receiver the outcome is dropped.
        if (receiver != null) {
            receiver.onPatternCollectResult(new PatternCollectResult(mode, status));
        }
    }
}
