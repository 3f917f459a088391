/*
 * Adapts one of five kinds of list to a RecyclerView, chosen by the mode given at construction:
 * channel servers, channels, competition forms, match servers, or, for any other mode, a mixed
 * list of league headers and matches. onCreateViewHolder inflates the row views for the mode and
 * checks that each exists. getItemCount and getItemViewType read the shared items list, and
 * onBindViewHolder fills the row and attaches ItemClickListener or CompetitionClickListener
 * objects that carry the row's entity. Images go through loadImage, which needs context to be set,
 * and competition rows also read saved answers from AppContainer.preferences.
 */
package app.sports.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.FrameBinding;
import bindings.ListItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rolud.solidglowanimation.SolidGlowAnimation;
import com.syvazo.models.channel_servers.ChannelServerEntity;
import com.syvazo.models.channels.ChannelEntity;
import com.syvazo.models.competitions.CompetitionEntity;
import com.syvazo.models.match_servers.MatchServerEntity;
import com.syvazo.models.matches.MatchEntity;
import com.syvazo.models.matches.MatchItemModel;

import core.AppContainer;

import layouts.CompetitionBinding;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import views.MatchBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class SportsAdapter extends BaseAdapter {
    // Selects which kind of list this adapter shows (0-4)
    public final int viewType;
    /**
     * Used by loadImage, by the inflation of league and match rows, and by click listeners that
     * reach it through their holders; it is null after the one-argument constructor.
     */
    public Context context;
    /**
     * Raw list whose element type depends on viewType: ChannelServerEntity, ChannelEntity,
     * CompetitionEntity or MatchServerEntity for modes 0 to 3, and otherwise MatchItemModel inside
     * an ArrayList, since those paths cast to ArrayList. A null list counts as empty.
     */
    public List items;

    /**
     * Leaves context and items null, so getItemCount returns 0 and no rows are created or bound
     * until both are assigned.
     */
    public SportsAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Builds the holder for this adapter's mode rather than for the item view type, except in the
     * mixed mode, where item type 0 gives a league header and any other value gives a match row.
     * Each layout branch looks up its required child views one after another and keeps the id of
     * the view currently being looked up. If one is absent, it throws NullPointerException naming
     * that view; otherwise the found views are wired into a binding before the holder is made.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Branches on the adapter mode; the viewType argument matters only in the default branch.
        switch (this.viewType) {
            case 0:
                // Modes 0 and 3 build this same server-button row; their binds differ only in
                // entity type and listener code.
                return new ChannelServerViewHolder(this, ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
            case 1:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(2131492916, parent, false);
                // i is moved to the next id before each lookup, so if the image is found but the
                // text is not, the message names the text view's id rather than the image's.
                int i = 2131296395;
                ImageView imageView = (ImageView) com.bumptech.glide.c_2.z(inflate, 2131296395);
                if (imageView != null) {
                    i = 2131296396;
                    TextView textView = (TextView) com.bumptech.glide.c_2.z(inflate, 2131296396);
                    if (textView != null) {
                        return new ChannelViewHolder(this, new FrameBinding((CardView) inflate, imageView, textView, 25));
                    }
                }
                // Reached when either lookup returns null; getResourceName turns the tracked id
                // into a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            case 2:
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(2131492917, parent, false);
                // Thirteen views are looked up the same way and all must exist; when the nested
                // checks fall through to the throw below, i2 holds the id of whichever lookup
                // failed.
                int i2 = 2131296411;
                TextInputEditText textInputEditText = (TextInputEditText) com.bumptech.glide.c_2.z(inflate2, 2131296411);
                if (textInputEditText != null) {
                    i2 = 2131296412;
                    TextInputLayout textInputLayout = (TextInputLayout) com.bumptech.glide.c_2.z(inflate2, 2131296412);
                    if (textInputLayout != null) {
                        i2 = 2131296413;
                        View findChildViewById = com.bumptech.glide.c_2.z(inflate2, 2131296413);
                        if (findChildViewById != null) {
                            i2 = 2131296414;
                            TextInputEditText textInputEditText2 = (TextInputEditText) com.bumptech.glide.c_2.z(inflate2, 2131296414);
                            if (textInputEditText2 != null) {
                                i2 = 2131296415;
                                TextInputLayout textInputLayout2 = (TextInputLayout) com.bumptech.glide.c_2.z(inflate2, 2131296415);
                                if (textInputLayout2 != null) {
                                    i2 = 2131296416;
                                    LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.z(inflate2, 2131296416);
                                    if (linearLayout != null) {
                                        i2 = 2131296417;
                                        CardView cardView = (CardView) com.bumptech.glide.c_2.z(inflate2, 2131296417);
                                        if (cardView != null) {
                                            i2 = 2131296418;
                                            MaterialButton materialButton = (MaterialButton) com.bumptech.glide.c_2.z(inflate2, 2131296418);
                                            if (materialButton != null) {
                                                i2 = 2131296419;
                                                MaterialButton materialButton2 = (MaterialButton) com.bumptech.glide.c_2.z(inflate2, 2131296419);
                                                if (materialButton2 != null) {
                                                    i2 = 2131296420;
                                                    TextView textView2 = (TextView) com.bumptech.glide.c_2.z(inflate2, 2131296420);
                                                    if (textView2 != null) {
                                                        i2 = 2131296421;
                                                        TextView textView3 = (TextView) com.bumptech.glide.c_2.z(inflate2, 2131296421);
                                                        if (textView3 != null) {
                                                            i2 = 2131296422;
                                                            MaterialButton materialButton3 = (MaterialButton) com.bumptech.glide.c_2.z(inflate2, 2131296422);
                                                            if (materialButton3 != null) {
                                                                i2 = 2131296787;
                                                                CardView cardView2 = (CardView) com.bumptech.glide.c_2.z(inflate2, 2131296787);
                                                                if (cardView2 != null) {
                                                                    // The first input and layout pair becomes the answer
                                                                    // field and the second pair the email field, which
                                                                    // is how CompetitionClickListener later reads and
                                                                    // marks them.
                                                                    CompetitionBinding competitionBinding = new CompetitionBinding(0);
                                                                    competitionBinding.root = (ConstraintLayout) inflate2;
                                                                    competitionBinding.answerInput = textInputEditText;
                                                                    competitionBinding.answerLayout = textInputLayout;
                                                                    competitionBinding.divider = findChildViewById;
                                                                    competitionBinding.emailInput = textInputEditText2;
                                                                    competitionBinding.emailLayout = textInputLayout2;
                                                                    competitionBinding.submittedCard = cardView;
                                                                    competitionBinding.submitButton = materialButton;
                                                                    competitionBinding.telegramButton = materialButton2;
                                                                    competitionBinding.subtitleText = textView2;
                                                                    competitionBinding.titleText = textView3;
                                                                    competitionBinding.videoButton = materialButton3;
                                                                    return new CompetitionViewHolder(this, competitionBinding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
            case 3:
                // Same row as mode 0; only the bind step differs.
                return new ChannelServerViewHolder(this, ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
            default:
                // In the mixed mode this argument is the item view type from getItemViewType, that
                // is MatchItemModel.getType(), and only 0 builds a league header. Both of these
                // branches inflate with the adapter's context rather than the parent's, so context
                // must already be set.
                if (viewType == 0) {
                    View inflate3 = LayoutInflater.from(this.context).inflate(2131492918, parent, false);
                    int i3 = 2131296549;
                    ImageView imageView2 = (ImageView) com.bumptech.glide.c_2.z(inflate3, 2131296549);
                    if (imageView2 != null) {
                        i3 = 2131296550;
                        TextView textView4 = (TextView) com.bumptech.glide.c_2.z(inflate3, 2131296550);
                        if (textView4 != null) {
                            ListItemBinding listItemBinding = new ListItemBinding((CardView) inflate3, imageView2, textView4);
                            // LeagueViewHolder takes only the view, so its binding is attached
                            // here and must be set before any bind reads it.
                            LeagueViewHolder leagueViewHolder = new LeagueViewHolder((CardView) inflate3);
                            leagueViewHolder.binding = listItemBinding;
                            return leagueViewHolder;
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i3)));
                } else {
                    // Any nonzero item type builds a match row from a different layout with six
                    // required views.
                    View inflate4 = LayoutInflater.from(this.context).inflate(2131492920, parent, false);
                    int i4 = 2131296494;
                    ImageView imageView3 = (ImageView) com.bumptech.glide.c_2.z(inflate4, 2131296494);
                    if (imageView3 != null) {
                        i4 = 2131296495;
                        TextView textView5 = (TextView) com.bumptech.glide.c_2.z(inflate4, 2131296495);
                        if (textView5 != null) {
                            i4 = 2131296724;
                            ImageView imageView4 = (ImageView) com.bumptech.glide.c_2.z(inflate4, 2131296724);
                            if (imageView4 != null) {
                                i4 = 2131296725;
                                TextView textView6 = (TextView) com.bumptech.glide.c_2.z(inflate4, 2131296725);
                                if (textView6 != null) {
                                    i4 = 2131296747;
                                    SolidGlowAnimation solidGlowAnimation = (SolidGlowAnimation) com.bumptech.glide.c_2.z(inflate4, 2131296747);
                                    if (solidGlowAnimation != null) {
                                        i4 = 2131296840;
                                        MaterialButton materialButton4 = (MaterialButton) com.bumptech.glide.c_2.z(inflate4, 2131296840);
                                        if (materialButton4 != null) {
                                            // glowAnimation and watchButton are the views that
                                            // onBindViewHolder toggles to show whether the match
                                            // is live.
                                            MatchBinding matchBinding = new MatchBinding();
                                            matchBinding.team1Logo = imageView3;
                                            matchBinding.team1Name = textView5;
                                            matchBinding.team2Logo = imageView4;
                                            matchBinding.team2Name = textView6;
                                            matchBinding.glowAnimation = solidGlowAnimation;
                                            matchBinding.watchButton = materialButton4;
                                            MatchViewHolder matchViewHolder = new MatchViewHolder((CardView) inflate4);
                                            matchViewHolder.binding = matchBinding;
                                            return matchViewHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i4)));
                }
        }
    }

    /**
     * Only mode 4 reports per-item types, taken from each MatchItemModel, and these let the other
     * methods tell league headers (0) from matches; other modes return BaseAdapter's value. In
     * mode 4 items must be a non-null ArrayList, or this call throws.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.viewType) {
            case 4:
                return ((MatchItemModel) ((ArrayList) this.items).get(i)).getType();
            default:
                return super.getItemViewType(i);
        }
    }

    /**
     * Every mode follows the same rule: the size of items, or 0 when it is null. The default
     * branch casts to ArrayList first, so any other List type there throws ClassCastException.
     */
    @Override
    public final int getItemCount() {
        int size;
        switch (this.viewType) {
            case 0:
                List list = this.items;
                if (list != null) {
                    size = list.size();
                } else {
                    size = 0;
                }
                return size;
            case 1:
                List list2 = this.items;
                if (list2 != null) {
                    size = list2.size();
                } else {
                    size = 0;
                }
                return size;
            case 2:
                List list3 = this.items;
                if (list3 != null) {
                    size = list3.size();
                } else {
                    size = 0;
                }
                return size;
            case 3:
                List list4 = this.items;
                if (list4 != null) {
                    size = list4.size();
                } else {
                    size = 0;
                }
                return size;
            default:
                ArrayList arrayList = (ArrayList) this.items;
                if (arrayList != null) {
                    size = arrayList.size();
                } else {
                    size = 0;
                }
                return size;
        }
    }

    /**
     * Fills the holder from the item at position i according to the mode; each branch's holder
     * cast must match what onCreateViewHolder built for that mode. ItemClickListener receives the
     * holder or the adapter, the entity, and a code (0 channel server, 1 channel, 2 match server,
     * 3 match) that distinguishes the case.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        int i2 = this.viewType;
        switch (i2) {
            case 0:
                ChannelServerViewHolder serverViewHolder = (ChannelServerViewHolder) baseViewHolder;
                // Items must hold ChannelServerEntity objects in this mode, or the cast throws;
                // the button shows the server name.
                ChannelServerEntity channelServerEntity = (ChannelServerEntity) this.items.get(i);
                ((MaterialButton) serverViewHolder.binding.label).setText(channelServerEntity.getName());
                ((MaterialButton) serverViewHolder.binding.label).setOnClickListener(new ItemClickListener(serverViewHolder, channelServerEntity, 0));
                return;
            case 1:
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) baseViewHolder;
                // Items must hold ChannelEntity objects; here the card itself takes the click,
                // with listener code 1.
                ChannelEntity channelEntity = (ChannelEntity) this.items.get(i);
                ((TextView) channelViewHolder.binding.name).setText(channelEntity.getName());
                // The URL is a fixed upload prefix followed by the image value as given, so a null
                // image yields the prefix followed by the text "null".
                String m = "https://media.example/api/v1/uploads/" + channelEntity.getImage();
                // The holder's adapter is this adapter, since onCreateViewHolder passes this.
                SportsAdapter sportsAdapter = channelViewHolder.adapter;
                sportsAdapter.loadImage(m, (ImageView) channelViewHolder.binding.logo);
                ((CardView) channelViewHolder.binding.root).setOnClickListener(new ItemClickListener(channelViewHolder, channelEntity, 1));
                return;
            case 2:
                CompetitionViewHolder competitionViewHolder = (CompetitionViewHolder) baseViewHolder;
                CompetitionEntity competitionEntity = (CompetitionEntity) this.items.get(i);
                // The divider decision below reads the size of this adapter's items through the
                // holder.
                SportsAdapter sportsAdapter2 = competitionViewHolder.adapter;
                // With a single competition the divider is always hidden; with three, only the row
                // at position 2 (size minus 1) hides it.
                if (sportsAdapter2.items.size() == 1) {
                    ((View) competitionViewHolder.binding.divider).setVisibility(8);
                } else {
                    // Stays -1 if the holder is not attached to a RecyclerView, and then the
                    // divider shows as on any row that is not last.
                    int i3 = -1;
                    RecyclerView recyclerView = competitionViewHolder.recyclerView;
                    if (recyclerView != null) {
                        i3 = competitionViewHolder.getAdapterPosition();
                    }
                    // Set on every bind, so a recycled holder that was once last shows it again.
                    if (i3 == sportsAdapter2.items.size() - 1) {
                        ((View) competitionViewHolder.binding.divider).setVisibility(8);
                    } else {
                        ((View) competitionViewHolder.binding.divider).setVisibility(0);
                    }
                }
                ((TextView) competitionViewHolder.binding.titleText).setText(competitionEntity.getTitle());
                ((TextView) competitionViewHolder.binding.titleText).setSelected(true);
                ((TextView) competitionViewHolder.binding.subtitleText).setSelected(true);
                ((MaterialButton) competitionViewHolder.binding.telegramButton).setOnClickListener(new CompetitionClickListener(competitionViewHolder, competitionEntity, 0));
                // Called for its effect before the static preferences field is read; its return
                // value is unused. The telegram listener above is set before this check, so it
                // stays active whether or not the competition was answered. For id 7 the flag read
                // is "competition_7".
                AppContainer.getInstance(sportsAdapter2.context);
                // A stored true flag for this competition id marks it as already answered; the
                // card is shown and inputs disabled, and video and submit buttons lose any
                // listeners of an earlier bind. Otherwise a recycled holder is reset to open.
                if (AppContainer.preferences.getBoolean("competition_" + competitionEntity.getid(), false)) {
                    ((CardView) competitionViewHolder.binding.submittedCard).setVisibility(0);
                    ((TextInputLayout) competitionViewHolder.binding.emailLayout).setEnabled(false);
                    ((TextInputLayout) competitionViewHolder.binding.answerLayout).setEnabled(false);
                    ((MaterialButton) competitionViewHolder.binding.videoButton).setOnClickListener(null);
                    ((MaterialButton) competitionViewHolder.binding.submitButton).setOnClickListener(null);
                    return;
                }
                ((CardView) competitionViewHolder.binding.submittedCard).setVisibility(8);
                ((TextInputLayout) competitionViewHolder.binding.emailLayout).setEnabled(true);
                ((TextInputLayout) competitionViewHolder.binding.answerLayout).setEnabled(true);
                ((MaterialButton) competitionViewHolder.binding.videoButton).setOnClickListener(new CompetitionClickListener(competitionViewHolder, competitionEntity, 1));
                ((MaterialButton) competitionViewHolder.binding.submitButton).setOnClickListener(new CompetitionClickListener(competitionViewHolder, competitionEntity, 2));
                return;
            case 3:
                // Mode 3 reuses the server row, but with MatchServerEntity items and listener code
                // 2.
                ChannelServerViewHolder channelServerViewHolder = (ChannelServerViewHolder) baseViewHolder;
                MatchServerEntity matchServerEntity = (MatchServerEntity) this.items.get(i);
                ((MaterialButton) channelServerViewHolder.binding.label).setText(matchServerEntity.getName());
                ((MaterialButton) channelServerViewHolder.binding.label).setOnClickListener(new ItemClickListener(channelServerViewHolder, matchServerEntity, 2));
                return;
            default:
                // In the mixed mode, items must be an ArrayList of MatchItemModel; a league row
                // uses only getLeague and a match row only getMatch.
                ArrayList arrayList = (ArrayList) this.items;
                MatchItemModel matchItemModel = (MatchItemModel) arrayList.get(i);
                // Chooses by the holder's own viewType field, which has to agree with the type
                // onCreateViewHolder built from, because a mismatched holder cast throws
                // ClassCastException.
                if (baseViewHolder.viewType == 0) {
                    LeagueViewHolder leagueViewHolder = (LeagueViewHolder) baseViewHolder;
                    ((TextView) leagueViewHolder.binding.label).setText(matchItemModel.getLeague().getName());
                    // Shows the league name and loads its image with the same upload prefix used
                    // for channel images.
                    loadImage("https://media.example/api/v1/uploads/" + matchItemModel.getLeague().getImage(), (ImageView) leagueViewHolder.binding.view);
                    return;
                }
                MatchViewHolder matchViewHolder = (MatchViewHolder) baseViewHolder;
                // A null team makes the name and logo lines throw, since only the time parsing
                // below is inside the try.
                MatchEntity match = matchItemModel.getMatch();
                MatchBinding matchBinding = matchViewHolder.binding;
                ((TextView) matchBinding.team1Name).setText(match.getTeam1().getName());
                ((TextView) matchBinding.team2Name).setText(match.getTeam2().getName());
                loadImage("https://media.example/api/v1/uploads/" + match.getTeam1().getImage(), (ImageView) matchBinding.team1Logo);
                loadImage("https://media.example/api/v1/uploads/" + match.getTeam2().getImage(), (ImageView) matchBinding.team2Logo);
                String startAt = match.getStartAt();
                String endAt = match.getEndAt();
                // The watch button is enabled only while the match is running (Cairo time)
                boolean z = false;
                try {
                    // The trailing Z is dropped and the rest is read as wall-clock text. The
                    // pattern requires milliseconds, so text such as 20:00:00Z without them
                    // throws, as does a null start or end. Either way the catch leaves z false, so
                    // the button is disabled and the glow stopped.
                    String replace = startAt.replace("Z", "");
                    String replace2 = endAt.replace("Z", "");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                    // With this zone set, the parsed text counts as local Africa/Cairo time when
                    // it is turned into Date instants.
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Africa/Cairo"));
                    Date parse = simpleDateFormat.parse(replace);
                    Date parse2 = simpleDateFormat.parse(replace2);
                    // getTime returns the current instant, which the Calendar's zone does not
                    // change, so the comparison below is between instants.
                    Date time = Calendar.getInstance(TimeZone.getTimeZone("Africa/Cairo")).getTime();
                    // Both bounds are inclusive: with start 20:00:00.000 and end 21:45:00.000, a
                    // now equal to either counts as live, and only times before the start or after
                    // the end are excluded.
                    if (!time.before(parse) && !time.after(parse2)) {
                        z = true;
                    }
                } catch (Exception unused) {
                }
                ((MaterialButton) matchBinding.watchButton).setEnabled(z);
                // Only live matches start the glow and get a click listener; a recycled holder
                // keeps the listener of an earlier bind on its disabled button, and its glow stops.
                if (z) {
                    ((SolidGlowAnimation) matchBinding.glowAnimation).startAnimation();
                    ((MaterialButton) matchBinding.watchButton).setOnClickListener(new ItemClickListener(this, match, 3));
                    return;
                }
                ((SolidGlowAnimation) matchBinding.glowAnimation).stopAnimation();
                return;
        }
    }

    /**
     * Loads a URL into an image view with Glide using the adapter's context, scaling it to fit
     * inside the view and cross-fading it in; every caller passes the upload prefix plus an image
     * name.
     */
    public void loadImage(String str, ImageView imageView) {
        Context context = this.context;
        Glide.with(context).load(str).fitCenter().transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * Main constructor: it sets mode, context and items together. The list is kept as the same
     * reference, so later changes to it appear only once the adapter is notified.
     */
    public SportsAdapter(Context context, List list, int i) {
        this.viewType = i;
        this.context = context;
        this.items = list;
    }
}
