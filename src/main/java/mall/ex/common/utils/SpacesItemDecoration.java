/*
 * Sets the spacing around each RecyclerView item using one of several fixed patterns chosen by the
 * type code. Patterns include single-column lists, two- and three-column grids and horizontal
 * rows, and they vary which items get top, side or bottom spacing. RecyclerView zeroes the rect
 * before calling getItemOffsets, so any side a pattern does not set stays 0. An unknown type adds
 * no spacing. mRowNumber only divides the inner side spacing in the two-column patterns.
 */
package mall.ex.common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Applied directly to outRect, so the value is in pixels.
     */
    private int mSpacing;

    private int mType;

    /**
     * Used only as a divisor in types 777 and 17476, where it must be non-zero or an
     * ArithmeticException is thrown.
     */
    private int mRowNumber;

    public SpacesItemDecoration(int rowNumber, int spacing, int type) {

        mRowNumber = rowNumber;

        mSpacing = spacing;

        mType = type;
    }

    /**
     * getChildAdapterPosition returns -1 for a view with no adapter position. In Java -1 % 2 is
     * -1, so in the two-column cases such a view takes the odd-position branch.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mType) {

            // Single column. Only the first item gets top spacing, so each gap between items comes
            // from the bottom spacing alone and equals mSpacing.
            case 776: {

                if (parent.getChildAdapterPosition(view) == 0) {

                    outRect.top = mSpacing;

                }

                outRect.right = mSpacing;
                outRect.left = mSpacing;
                outRect.bottom = mSpacing;

            }
            break;

            // Two-column grid where even positions form the left column. Example with mSpacing 20
            // and mRowNumber 2: a left item gets left 20 and right 10, a right item gets left 10
            // and right 20, so the gap between columns is 20, the same as the outer edges.
            case 777: {

                if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {

                    outRect.top = mSpacing;

                }

                if (parent.getChildAdapterPosition(view) % 2 == 0) {

                    outRect.left = mSpacing;
                    outRect.right = mSpacing / mRowNumber;

                } else {

                    outRect.left = mSpacing / mRowNumber;
                    outRect.right = mSpacing;

                }
                outRect.bottom = mSpacing;
            }
            break;

            // Three columns with top spacing on positions 0 to 2. Every column gets mSpacing on
            // both sides, so the gap between columns is 2 × mSpacing while each outer edge is
            // mSpacing.
            case 784: {

                int position = parent.getChildAdapterPosition(view);
                if (position == 0 || position == 1 || position == 2) {

                    outRect.top = mSpacing;
                }

                switch (parent.getChildAdapterPosition(view) % 3) {
                    case 0:

                        outRect.left = mSpacing;
                        outRect.right = mSpacing;

                        break;
                    case 1:

                        outRect.left = mSpacing;
                        outRect.right = mSpacing;

                        break;
                    default:

                        outRect.left = mSpacing;
                        outRect.right = mSpacing;

                        break;

                }

                outRect.bottom = mSpacing;


            }
            break;

            // Only the first item gets top spacing, and there is no bottom spacing, so items sit
            // flush vertically.
            case 921: {

                if (parent.getChildAdapterPosition(view) == 0) {

                    outRect.top = mSpacing;

                }

                outRect.left = mSpacing;

                outRect.right = mSpacing;

            }
            break;

            // Right spacing only, which separates items laid side by side.
            case 4169: {

                outRect.right = mSpacing;

            }
            break;

            case 5461: {

                if (parent.getChildAdapterPosition(view) == 0) {

                    outRect.top = mSpacing;

                }

            }
            break;

            case 5698: {

                outRect.right = mSpacing;
                outRect.top = mSpacing;

            }
            break;

            case 5734: {

                int position = parent.getChildAdapterPosition(view);

                if (position == 0) {
                    outRect.top = mSpacing;
                    outRect.bottom = mSpacing;
                } else {
                    outRect.bottom = mSpacing;
                }
            }
            break;

            // The first item also gets left spacing, so a horizontal row starts inset from the
            // edge.
            case 6007: {

                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {

                    outRect.left = mSpacing;
                    outRect.right = mSpacing;

                } else {

                    outRect.right = mSpacing;

                }
            }
            break;

            case 6280: {

                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {

                    outRect.top = 0;
                    outRect.bottom = mSpacing;

                } else {

                    outRect.bottom = mSpacing;

                }
            }
            break;

            case 6281: {
                outRect.top = mSpacing;

            }
            break;

            case 6553: {

                outRect.left = mSpacing;
                outRect.right = mSpacing;
                outRect.top = mSpacing;

            }
            break;

            // The last item's bottom is reset to 0. A one-item list therefore ends with no bottom
            // spacing on its only item.
            case 8192: {

                if (parent.getChildAdapterPosition(view) == 0) {

                    outRect.top = 0;
                    outRect.bottom = mSpacing;

                } else {

                    outRect.bottom = mSpacing;

                }

                // Reads the adapter's item count, so an adapter must be attached.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {

                    outRect.bottom = 0;

                }

            }
            break;

            // Same column split as 777, but the first row gets no top spacing.
            case 17476: {

                if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {

                    outRect.top = 0;

                }

                if (parent.getChildAdapterPosition(view) % 2 == 0) {

                    outRect.left = mSpacing;
                    outRect.right = mSpacing / mRowNumber;

                } else {

                    outRect.left = mSpacing / mRowNumber;
                    outRect.right = mSpacing;

                }
                outRect.bottom = mSpacing;
            }
            break;


            default:
                break;
        }

    }
}
