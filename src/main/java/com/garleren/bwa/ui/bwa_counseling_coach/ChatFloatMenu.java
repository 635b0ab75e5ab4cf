/*
 * A floating menu view for a chat screen that inflates its own layout and forwards button taps to
 * callbacks the host registers. Each listener reads its callback field at tap time, so setters
 * work whether called before or after construction; an unset callback shows a short toast with a
 * fixed label instead. The food and photo buttons each have an extension panel inside a shared
 * container: showMenuFood or showMenuPhoto opens a panel and marks its button selected, and
 * clickClose, run by either close button or called directly, hides the container and clears both
 * selections. Only the constructor that takes an AttributeSet inflates the layout and fills the
 * view fields.
 */
package com.garleren.bwa.ui.bwa_counseling_coach;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

public class ChatFloatMenu extends RelativeLayout {
    /**
     * Kept so the click listeners can build their fallback toasts.
     */
    private Context mContext;

    private FloatButtonView btnFloatMenuSchedule;

    private FloatButtonView btnFloatMenuFood;
    private FloatButtonView btnTakeFood;
    private FloatButtonView btnLoadFood;
    private FloatButtonView btnAlbumFood;
    private FloatButtonView btnFoodClose;

    private FloatButtonView btnFloatMenuPhoto;
    private FloatButtonView btnTakePhoto;
    private FloatButtonView btnAlbumPhoto;
    private FloatButtonView btnPhotoClose;

    private FloatButtonView btnFloatMenuPhone;

    private RelativeLayout layoutExtend;
    private LinearLayout layoutEmptySchedule;
    private LinearLayout layoutExtendFood;
    private LinearLayout layoutEmptyFood;
    private LinearLayout layoutExtendPhoto;

    /**
     * Shared settings instance; initControls reads its CountryCode to decide whether the phone
     * button is shown.
     */
    private InterfaceSettings m_settings;

    /**
     * Stores the context and settings only; nothing is inflated and no view field is assigned, so
     * initControls never runs for views built this way.
     */
    public ChatFloatMenu(Context context) {
        super(context);

        mContext = context;
        m_settings = InterfaceSettings.getInstance(context);
    }

    public ChatFloatMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        m_settings = InterfaceSettings.getInstance(context);

        // Inflated with attachToRoot false so initControls can look up the children in the
        // returned tree before addView attaches it; the layout's root params are still applied
        // against this parent.
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = li.inflate(R.layout.layout_inbodyapp_main_ui_chat_trainer_float_menu, this, false);
        initControls(view);

        addView(view);
    }

    /**
     * Looks up every panel and button in the inflated tree and installs one listener per button,
     * keeping the references that the show, close and visibility methods use later.
     */
    private void initControls(View view) {
        layoutExtend = view.findViewById(R.id.layoutExtend);
        layoutEmptySchedule = view.findViewById(R.id.layoutEmptySchedule);
        layoutEmptyFood = view.findViewById(R.id.layoutEmptyFood);
        layoutExtendFood = view.findViewById(R.id.layoutExtendFood);
        layoutExtendPhoto = view.findViewById(R.id.layoutExtendPhoto);

        btnFloatMenuSchedule = view.findViewById(R.id.btnFloatMenuSchedule);
        // Forwards the tap to mOnClickSchedule if set, else shows a toast; the same pattern
        // repeats for the food, photo, phone, load, take and album buttons below, each with its
        // own field.
        btnFloatMenuSchedule.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickSchedule != null) {
                    mOnClickSchedule.onClick(view);
                } else {
                    Toast.makeText(mContext, "btnFloatMenuSchedule", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnFloatMenuFood = view.findViewById(R.id.btnFloatMenuFood);
        btnFloatMenuFood.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickFood != null) {
                    mOnClickFood.onClick(view);
                } else {
                    Toast.makeText(mContext, "btnFloatMenuFood", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnFloatMenuPhoto = view.findViewById(R.id.btnFloatMenuPhoto);
        btnFloatMenuPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickPhoto != null) {
                    mOnClickPhoto.onClick(view);
                } else {
                    Toast.makeText(mContext, "btnFloatMenuPhoto", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnFloatMenuPhone = view.findViewById(R.id.btnFloatMenuPhone);
        // CountryCode must be non-null here or equals throws; for "81" the phone button is GONE,
        // so it takes no layout space, but its listener is still attached below.
        if(m_settings.CountryCode.equals("81")) {
            btnFloatMenuPhone.setVisibility(GONE);
        }
        btnFloatMenuPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickPhone != null) {
                    mOnClickPhone.onClick(view);
                } else {
                    Toast.makeText(mContext, "mOnClickPhone", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnLoadFood = view.findViewById(R.id.btnLoadFood);
        btnLoadFood.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickLoadFood != null) {
                    mOnClickLoadFood.onClick(view);
                } else {
                    Toast.makeText(mContext, "mOnClickLoadFood", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnTakeFood = view.findViewById(R.id.btnTakeFood);
        btnTakeFood.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickTakeFood != null) {
                    mOnClickTakeFood.onClick(view);
                } else {
                    Toast.makeText(mContext, "mOnClickTakeFood", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAlbumFood = view.findViewById(R.id.btnAlbumFood);
        btnAlbumFood.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickAlbumFood != null) {
                    mOnClickAlbumFood.onClick(view);
                } else {
                    Toast.makeText(mContext, "mOnClickAlbumFood", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Both close buttons share the single onClickClose listener, so food and photo panels
        // close the same way.
        btnFoodClose = view.findViewById(R.id.btnFoodClose);
        btnFoodClose.setOnClickListener(onClickClose);

        btnTakePhoto = view.findViewById(R.id.btnTakePhoto);
        btnTakePhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickTakePhoto != null) {
                    mOnClickTakePhoto.onClick(view);
                } else {
                    Toast.makeText(mContext, "mOnClickTakePhoto", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAlbumPhoto = view.findViewById(R.id.btnAlbumPhoto);
        btnAlbumPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickAlbumPhoto != null) {
                    mOnClickAlbumPhoto.onClick(view);
                } else {
                    Toast.makeText(mContext, "mOnClickAlbumPhoto", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnPhotoClose = view.findViewById(R.id.btnPhotoClose);
        btnPhotoClose.setOnClickListener(onClickClose);
    }

    /**
     * Opens the shared container and the photo panel; the food panel is left as it is, so calling
     * both show methods leaves both panels visible until clickClose runs.
     */
    public void showMenuPhoto() {
        layoutExtend.setVisibility(VISIBLE);

        btnFloatMenuPhoto.setSelected(true);
        layoutExtendPhoto.setVisibility(VISIBLE);
    }

    public void showMenuFood() {
        layoutExtend.setVisibility(VISIBLE);

        btnFloatMenuFood.setSelected(true);
        layoutExtendFood.setVisibility(VISIBLE);
    }

    /**
     * Field initializer that runs before either constructor body, so it is already set when
     * initControls attaches it to the close buttons.
     */
    View.OnClickListener onClickClose = new OnClickListener() {
        @Override
        public void onClick(View view) {
            clickClose();
        }
    };

    /**
     * Hides the container and both panels and deselects the food and photo buttons; safe to call
     * when nothing is open.
     */
    public void clickClose() {
        layoutExtend.setVisibility(GONE);

        // A food panel already GONE, as after setVisibilityMenuFood(GONE), stays GONE; otherwise
        // it becomes INVISIBLE. For example, after that call a close leaves it GONE, while after
        // showMenuFood it goes from VISIBLE to INVISIBLE.
        if (layoutExtendFood.getVisibility() != GONE) {
            layoutExtendFood.setVisibility(INVISIBLE);
        }
        // The photo panel has no GONE check, so it is always set INVISIBLE and keeps its space in
        // the layout.
        layoutExtendPhoto.setVisibility(INVISIBLE);

        btnFloatMenuFood.setSelected(false);
        btnFloatMenuPhoto.setSelected(false);
    }

    /***********************************************************************************************
     * OnClickFloatMenu
     ***********************************************************************************************/
    public interface OnClickFloatMenu {
        void onClick(View view);
    }

    /**
     * Callback slots, each null until its setter runs; a null slot makes the matching button fall
     * back to its toast.
     */
    private OnClickFloatMenu mOnClickFood;
    private OnClickFloatMenu mOnClickSchedule;
    private OnClickFloatMenu mOnClickPhoto;
    private OnClickFloatMenu mOnClickPhone;
    private OnClickFloatMenu mOnClickLoadFood;
    private OnClickFloatMenu mOnClickTakeFood;
    private OnClickFloatMenu mOnClickTakePhoto;
    private OnClickFloatMenu mOnClickAlbumPhoto;
    private OnClickFloatMenu mOnClickAlbumFood;
    public void setOnClickFood(OnClickFloatMenu mOnClickFood) {
        this.mOnClickFood = mOnClickFood;
    }
    public void setOnClickSchedule(OnClickFloatMenu mOnClickSchedule) {
        this.mOnClickSchedule = mOnClickSchedule;
    }
    public void setOnClickLoadFood(OnClickFloatMenu mOnClickLoadFood) {
        this.mOnClickLoadFood = mOnClickLoadFood;
    }
    public void setOnClickTakeFood(OnClickFloatMenu mOnClickTakeFood) {
        this.mOnClickTakeFood = mOnClickTakeFood;
    }
    public void setOnClickPhoto(OnClickFloatMenu mOnClickPhoto) {
        this.mOnClickPhoto = mOnClickPhoto;
    }
    public void setOnClickTakePhoto(OnClickFloatMenu mOnClickTakePhoto) {
        this.mOnClickTakePhoto = mOnClickTakePhoto;
    }
    public void setOnClickAlbumPhoto(OnClickFloatMenu mOnClickAlbumPhoto) {
        this.mOnClickAlbumPhoto = mOnClickAlbumPhoto;
    }
    public void setOnClickPhone(OnClickFloatMenu mOnClickPhone) {
        this.mOnClickPhone = mOnClickPhone;
    }
    /**
     * Sets the album-food callback read by btnAlbumFood's listener.
     */
    public void setOnClickAlbumFoody(OnClickFloatMenu mOnClickAlbumFood) {
        this.mOnClickAlbumFood = mOnClickAlbumFood;
    }

    /**
     * Applies the same visibility to the food button, its extension panel and its spacer. Passing
     * VISIBLE shows the panel directly without opening layoutExtend or selecting the button,
     * unlike showMenuFood.
     */
    public void setVisibilityMenuFood(int visibilityMenuFood) {
        btnFloatMenuFood.setVisibility(visibilityMenuFood);
        layoutExtendFood.setVisibility(visibilityMenuFood);
        layoutEmptyFood.setVisibility(visibilityMenuFood);
    }

    public void setVisibilityMenuSchedule(int visibilityMenuSchedule) {
        // VISIBLE ok
        // GONE
        if (visibilityMenuSchedule == VISIBLE) {
            btnFloatMenuSchedule.setVisibility(VISIBLE);
            layoutEmptySchedule.setVisibility(INVISIBLE);
        } else {
            btnFloatMenuSchedule.setVisibility(GONE);
            layoutEmptySchedule.setVisibility(GONE);
        }
    }
}
