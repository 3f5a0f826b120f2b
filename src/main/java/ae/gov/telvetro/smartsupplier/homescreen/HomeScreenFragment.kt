/*
 * Shows the home screen as a two-column grid of categories fetched through UserApi, and turns a
 * tile tap into a DynamicJourneyFragment pushed onto parentStack. loadCategories fills one list in
 * its success callback and hands it to setupRecyclerView. The adapter, the click listener and the
 * delayed coach-mark runnable all share that list and the same GridLayoutManager. The runnable
 * uses them to find the company-profile tile. On view creation, a "FRAGMENT_MENU" argument can
 * also open a journey straight away, without waiting for the categories.
 */
package ae.gov.telvetro.smartsupplier.homescreen

import ae.gov.telvetro.DynamicJourneyFragment
import ae.gov.telvetro.http.result.ApiError
import ae.gov.telvetro.http.result.ApiResult
import ae.gov.telvetro.http.result.ResultCallback
import ae.gov.telvetro.recyclerview.gesture.RecyclerItemClickListener
import ae.gov.telvetro.smartsupplier.appbase.BaseFragment
import ae.gov.telvetro.smartsupplier.appbase.network.UserApi
import ae.gov.telvetro.smartsupplier.appbase.errors.ErrorHandler
import ae.gov.telvetro.smartsupplier.customviews.DialogHelper
import ae.gov.telvetro.ui2.ActivityCommand
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.AppUtils
import ae.gov.telvetro.utils.LocaleUtils2
import ae.gov.telvetro.utils.RequestParams2
import ae.gov.belvatro.journeyflow.model.JourneyRequest
import ae.belvatro.smartsupplier.R
import app.profile.SessionUtils
import com.rizafu.coachmark.a_2
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HomeScreenFragment : BaseFragment() {


    /**
     * Only cleared, by clearCache when the view is destroyed; the shown code never fills it.
     */
    private var viewCache: HashMap<Int, View>? = null


    private fun loadCategories(view: View) {
        showProgress()
        // Starts empty and is filled only on success, so a failed request leaves no grid set up at
        // all.
        val list = ArrayList<CategoryInfo>()



        val userApi = UserApi()
        userApi.getCategories(context!!,object :
            ResultCallback<CategoryModel> {
            override fun onSuccess(result: ApiResult<CategoryModel>) {

                hideProgress()
                // Progress is hidden first, then a detached fragment stops here so
                // setupRecyclerView never runs without an activity.
                if (getActivity() == null) return
                val model: CategoryModel = result.value
                val data = model.response
                // The !! operators require both the response and its categories to be non-null,
                // and throw if either is missing.
                list.addAll(data!!.categories!!)

                setupRecyclerView(view,list)

            }

            override fun onFailure(apiError: ApiError) {
                hideProgress()
                ErrorHandler().handleError(getActivity(), apiError)

            }
        })

    }


    private fun setupRecyclerView(view: View,
                                  list: ArrayList<CategoryInfo>) {
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view_home_screen)
        recyclerView.setHasFixedSize(true)

        // Tiles fill row by row, so index 5 lands in row 2 (zero-based), second column.
        val layoutManager = GridLayoutManager(getActivity(), 2)
        recyclerView.layoutManager = layoutManager

        recyclerView.itemAnimator = DefaultItemAnimator()



        // The adapter stays null if the activity has gone by now.
        recyclerView.adapter = getActivity()?.let { activity ->
            CategoryAdapter(
                activity,
                list
            )
        }

        recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(
                getActivity()!!,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(
                        view: View,
                        position: Int
                    ) {
                        // The tapped adapter position is used directly as the index into the
                        // shared list.
                        if (list.isNotEmpty()) {
                            val categoryInfo: CategoryInfo =
                                list[position]
                            val type: CategoryInfo.CategoryType? = categoryInfo.categoryType
                            if (type != null) {
                                var category: HomeCategory? = null
                                // Each listed type maps to one HomeCategory. Any other type shows
                                // an error and leaves category null, so no fragment is pushed
                                // below.
                                when (type) {
                                    CategoryInfo.CategoryType.TENDER -> category = HomeCategory.TENDERS
                                    CategoryInfo.CategoryType.ORDER -> category = HomeCategory.ORDERS
                                    CategoryInfo.CategoryType.INVOICE -> category = HomeCategory.INVOICES
                                    CategoryInfo.CategoryType.REGISTER -> category = HomeCategory.REGISTER
                                    CategoryInfo.CategoryType.FAVORITES -> category = HomeCategory.FAVORITES
                                    CategoryInfo.CategoryType.HOWTOREGISTER -> category = HomeCategory.HOWTOREGISTER
                                    CategoryInfo.CategoryType.COMPANYPROFILE -> category = HomeCategory.COMPANYPROFILE
                                    else -> getActivity()?.let {
                                        DialogHelper.showError(it, getString(R.string.err_app_not_found))
                                    }
                                }
                                // With a funcId of 3, a guest gets "ic_category_03" and a
                                // signed-in user gets "ic_category_3". The !! means funcId must be
                                // non-null.
                                val iconName = if (SessionUtils.Companion.isGuest()) "ic_category_0"+categoryInfo.funcId!! else
                                    "ic_category_"+categoryInfo.funcId!!
                                AppUtils.INSTANCE.setIconName(iconName)

                                // Both commands are sent after setIconName has stored the new
                                // name, for every tap on a tile with a non-null type.
                                sendMessage(ActivityCommand.UPDATE_HAPPINESS_SERVICE)
                                sendMessage(ActivityCommand.UPDATE_HAPPINESS_SERVICE_ICON)

                                val fragment =
                                    category?.let {
                                        DynamicJourneyFragment.factory.newInstance(
                                            it,
                                            context!!
                                        )
                                    }
                                if (fragment != null) parentStack.pushFragment(fragment)
                            }


                        }
                    }
                })
        )

        // The coach marks are shown only once
        if(!SessionUtils.Companion.isGuest()) {
            // The flag is read and cleared only for non-guests, so a guest session never uses up
            // the first-time coach marks.
            if (consumeFirstTimeFlag(getContext())!!) {
                // Handler() with no arguments posts to the calling thread's looper. The marks
                // start 200 ms later, after this setup has finished.
                Handler().postDelayed(MoreCoachMarkRunnable(list, layoutManager), 200)
            }
        }

    }


    /**
     * Inner, so it can reach the fragment's getActivity and getString while keeping the same list
     * and layout manager.
     */
    private inner class MoreCoachMarkRunnable(private val list: ArrayList<CategoryInfo>, private val layoutManager: GridLayoutManager) :
        Runnable {

        override fun run() {
            // If the fragment has detached by the time the delay ends, no coach mark is shown.
            val activity = getActivity() ?: return

            // The cast needs more_actions to exist in the activity's layout; a null result throws
            // here.
            val mMore = getActivity()?.findViewById<View>(R.id.more_actions) as View
            val mTitle = getString(R.string.coach_more_title)
            val mBody = getString(R.string.coach_more_desc)
            val mDismissTitle = getString(R.string.coach_action)

            // Set to 2, or to 4 when the locale is Arabic. Both builders below use the same value.
            var arrowPosition = 2

            if(LocaleUtils2.isArabic()) {
                arrowPosition = 4
            }

            val builder = a_2.a_3(activity)
            builder.A(mMore)
            // After the first coach mark, points at the company profile tile
            builder.z { coachMark ->
                coachMark.v()

                // indexOfFirst gives -1 when no tile has the COMPANYPROFILE type.
                val index = list.indexOfFirst { it.categoryType == CategoryInfo.CategoryType.COMPANYPROFILE }
                // Requires index >= 0, so a missing company profile tile gets no second mark
                // either.
                if(index >= 0) {
                    // Returns null when the tile at that index is not currently laid out, for
                    // example when it is scrolled off screen.
                    val view = layoutManager.findViewByPosition(index)

                    if (view != null) {


                        val companyTitle = getString(R.string.coach_comp_profile_title)
                        val companyBody = getString(R.string.coach_comp_profile_desc)
                        val dismissTitle = getString(R.string.coach_action)

                        val companyBuilder = a_2.a_3(activity)
                        companyBuilder.A(view)
                        companyBuilder.z { it.v() }
                        companyBuilder.d(
                            activity,
                            companyTitle, companyBody, dismissTitle
                        )
                        companyBuilder.B(5)
                        companyBuilder.D(arrowPosition)
                        companyBuilder.C()
                        companyBuilder.E()
                    }
                }
            }
            // The second builder exists only inside the callback above, so it is created only when
            // that callback runs.
            builder.d(
                    activity,
                    mTitle, mBody, mDismissTitle
            )
            builder.B(5)
            builder.D(arrowPosition)
            builder.C()
            builder.E()

        }

    }


    /**
     * Drops cached views once the view hierarchy is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }


    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // Guests have the profile picture hidden as soon as the view is created.
        sendMessageWithData(ActivityCommand.SET_IMAGE_IN_TITLE,R.drawable.ic_ss_logo)
        if(SessionUtils.Companion.isGuest())
        sendMessage(ActivityCommand.HIDE_PROFILE_PIC)

        hideBackButtonAction()
        // Asynchronous: the argument handling below runs and may push a journey before the
        // categories arrive.
        loadCategories(v)

        val fragmentMenu = getArguments()?.getString("FRAGMENT_MENU")
        // Only "DYNAMIC_SCREEN" and "REGISTER" act; any other value does nothing.
        if (fragmentMenu != null) when (fragmentMenu) {

            "DYNAMIC_SCREEN" -> {

                var category: HomeCategory ?
                val pageRequest = JourneyRequest()
                val params = RequestParams2()
                // TENDERS is the default. The comparisons are case-sensitive, and equals on a null
                // string is false, so "order" or a missing "journey" keeps TENDERS.
                category = HomeCategory.TENDERS

                if (getArguments() != null) {
                    if(getArguments()?.getString("journey").equals("Tender")) {
                        category = HomeCategory.TENDERS
                    }
                    else if(getArguments()?.getString("journey").equals("Order")) {
                        category = HomeCategory.ORDERS
                    }
                    else if(getArguments()?.getString("journey").equals("Invoice")) {
                        category = HomeCategory.INVOICES
                    }

                    val userActionValue: String? = getArguments()?.getString("UserActionValue")

                    val parser = JsonParser()
                    // A JSON object is re-serialized compactly, so '{ "a" : 1 }' becomes
                    // '{"a":1}'. Other JSON values, unparsable text and null pass through
                    // toString, and null becomes "null".
                    val userActionValueJsnob = try {
                        if(userActionValue != null && parser.parse(userActionValue) is JsonObject){
                            parser.parse(userActionValue).asJsonObject.toString()
                        }
                        else{
                            userActionValue.toString()
                        }
                    } catch (e: JsonParseException) {
                        userActionValue.toString()
                    }
                    params.add(getArguments()?.getString("UserAction"),userActionValueJsnob)
                    // The sequence is copied from the arguments, so it is null when that key is
                    // absent.
                    pageRequest.sequence = getArguments()?.getString("sequence")
                    pageRequest.params = params.toMap()
                }

                // getActivity()!! throws if the fragment has detached. The trailing true matches
                // the REGISTER branch.
                val fragment = DynamicJourneyFragment.factory.newInstance(category,getActivity()!!,pageRequest,true)
                parentStack.pushFragment(fragment)
            }
            "REGISTER" ->{

                // Registration uses a fixed icon name instead of one built from a funcId.
                val iconName ="ic_create_account"
                AppUtils.INSTANCE.setIconName(iconName)
                sendMessage(ActivityCommand.UPDATE_HAPPINESS_SERVICE)
                sendMessage(ActivityCommand.UPDATE_HAPPINESS_SERVICE_ICON)

                val fragment = DynamicJourneyFragment.factory.newInstance(HomeCategory.REGISTER,context!!,JourneyRequest(),true)

                parentStack.pushFragment(fragment)
            }
        }


    }


    /**
     * The profile picture is shown first and then hidden for guests, so only signed-in users keep
     * it; reversing the two sends would show it to guests.
     */
    override fun onVisible() {
        super.onVisible()
        hideBackButtonAction()
        sendMessageWithData(ActivityCommand.SET_IMAGE_IN_TITLE,R.drawable.ic_ss_logo)
        sendMessage(ActivityCommand.SHOW_PROFILE_PIC)
        if(SessionUtils.Companion.isGuest())
            sendMessage(ActivityCommand.HIDE_PROFILE_PIC)
    }



    /**
     * The profile picture is hidden for every user whenever this screen stops being visible.
     */
    override fun onInvisible() {
        super.onInvisible()
        sendMessage(ActivityCommand.HIDE_PROFILE_PIC)
    }

    override fun getLayoutResId(): Int =
        R.layout.home_screen_vc

    override fun clearCache() {
        viewCache?.clear()
    }

    companion object {

        // Returns whether this is the first time and clears the stored flag
        fun consumeFirstTimeFlag(context: Context?): Boolean? {

            // Defaults to true, so on a fresh install the first call returns true and writes
            // false, and every later call returns false.
            val isFirstTime = AppPreferences.getInstance(context).getBoolean("isFirstTimeMenuCompany", true)
            if(isFirstTime) {
                AppPreferences.getInstance(context).putBoolean("isFirstTimeMenuCompany", false)
            }
            return isFirstTime
        }


    }
}
