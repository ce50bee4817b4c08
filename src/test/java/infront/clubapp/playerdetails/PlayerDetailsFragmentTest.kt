/*
 * Robolectric tests that show PlayerDetailsFragment in a plain AppCompatActivity, with Koin on the
 * local server, and check its cells by their layout. setUp starts Koin and loads the config. It
 * registers ActivityHolder for lifecycle callbacks before the activity is built, so that the
 * holder sees the activity being created. open swaps the fragment in and polls until the list has
 * laid out children. item then finds a child whose view type equals a layout id, which assumes the
 * adapter uses layout ids as view types. A player is passed either as a full entity from
 * SquadInteractor or as a bare id.
 */
package infront.clubapp.playerdetails

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvimex.coreui.di.coreUiModule
import com.galvimex.coreui.utils.web.ActivityHolder
import infront.clubapp.analytics.di.analyticsModule
import infront.clubapp.main.di.interactorsModule
import infront.clubapp.playerdetails.databinding.PlayerDetailsAttackStatListItemBinding
import infront.clubapp.playerdetails.databinding.PlayerDetailsBuyJerseyListItemBinding
import infront.clubapp.playerdetails.databinding.PlayerDetailsGoalkeeperStatBinding
import infront.clubapp.playerdetails.databinding.PlayerDetailsHeaderListItemBinding
import infront.clubapp.playerdetails.databinding.PlayerDetailsPassesStatListItemBinding
import infront.clubapp.shared.TestServer
import infront.clubapp.shared.data.soccer.OptaSample
import infront.clubapp.shared.domain.interactors.soccer.SquadInteractor
import infront.clubapp.shared.domain.repositories.config.ConfigRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * PlayerDetailsFragment on the sample squad of the local server, with the app's own Koin modules.
 * The screen is tall enough for every cell to be laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class PlayerDetailsFragmentTest {

    /**
     * Kept so that player can resolve SquadInteractor from the same Koin the fragment uses.
     */
    private lateinit var koin: Koin
    private lateinit var controller: ActivityController<AppCompatActivity>
    /**
     * Set by open and read by item; it is only valid after open.
     */
    private lateinit var recycler: RecyclerView

    @Before
    fun setUp() {
        // Only the interactor, core UI and analytics modules are added to the ones TestServer
        // always loads.
        koin = TestServer.startKoin(interactorsModule, coreUiModule, analyticsModule).koin
        runBlocking { koin.get<ConfigRepository>().loadConfig() }
        // as the app does, so that WebUtils knows the current activity
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(koin.get<ActivityHolder>())
        // Built after the callbacks are registered, so ActivityHolder records this activity.
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // The activity is destroyed before Koin is stopped, so that teardown in the fragment can
        // still resolve its dependencies.
        controller.destroy()
        stopKoin()
    }

    @Test
    fun goalkeeperShowsGoalkeeperStats() {
        // The goalkeeper is passed as a full entity taken from the squad.
        open(PlayerDetailsFragment.getArguments(player(OptaSample.GOALKEEPER)))

        // The values are saves, clean sheets and goals conceded, in that order.
        PlayerDetailsGoalkeeperStatBinding.bind(item(R.layout.player_details_goalkeeper_stat)!!).run {
            assertEquals(listOf("18", "2", "9"), listOf(saves, cleanSheets, goalsConceded).map { it.text.toString() })
        }
        // The accuracy works out to 231 / 280 = 82.5 %, shown as "83 %", so a half is rounded up
        // here.
        PlayerDetailsPassesStatListItemBinding.bind(item(R.layout.player_details_passes_stat_list_item)!!).run {
            assertEquals("280", passes.text.toString())
            // 231 of 280 passes
            assertEquals("83 %", accuracy.statValue!!.valueLabel.toString())
        }
        // A goalkeeper gets no attack cell.
        assertNull(item(R.layout.player_details_attack_stat_list_item))
    }

    @Test
    fun forwardOpenedByIdLoadsThroughTheSquadAndShowsAttackStats() {
        // Only the id is passed, so the fragment has to find the player through the squad itself.
        open(PlayerDetailsFragment.getArguments(FORWARD))

        PlayerDetailsHeaderListItemBinding.bind(item(R.layout.player_details_header_list_item)!!).run {
            assertEquals("Vitale", lastName.text.toString())
            // The header's goal count matches the 4 shown in the attack cell.
            assertEquals("4", goals.value.text.toString())
        }
        // The accuracy works out to 11 / 23 ≈ 47.8 %, shown as "48 %".
        PlayerDetailsAttackStatListItemBinding.bind(item(R.layout.player_details_attack_stat_list_item)!!).run {
            assertEquals(listOf("4", "23"), listOf(goals, shots).map { it.text.toString() })
            // 11 of 23 shots on target
            assertEquals("48 %", accuracy.statValue.valueLabel.toString())
        }
        // A forward gets no goalkeeper cell.
        assertNull(item(R.layout.player_details_goalkeeper_stat))
    }

    @Test
    fun buyJerseyOpensThePlayersStoreLink() {
        open(PlayerDetailsFragment.getArguments(player(OptaSample.GOALKEEPER)))

        // The click should start an activity whose data is the player's store link.
        PlayerDetailsBuyJerseyListItemBinding.bind(item(R.layout.player_details_buy_jersey_list_item)!!).buy.performClick()

        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Uri.parse("https://club.example/shop/maglia-1"), intent.data)
    }

    /**
     * first() throws NoSuchElementException if the sample squad has no player with that id.
     */
    private fun player(id: String) = runBlocking { koin.get<SquadInteractor>().getPlayers().first { it.playerId == id } }

    /** Shows the fragment and idles until its list has its cells laid out. */
    private fun open(args: Bundle) {
        // Replacing, not adding, means a second open in one test would swap the old fragment out.
        val fragment = PlayerDetailsFragment().apply { arguments = args }
        controller.get().supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commitNow()
        // Read right after commitNow, when the fragment's view already exists.
        recycler = fragment.requireView().findViewById(R.id.content_recycler_view)
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // Any child counts as loaded; the tall screen set by @Config lets every cell be laid
            // out at once.
            if (recycler.childCount > 0) return
            Thread.sleep(20)
        }
        error("player details did not load")
    }

    /** The laid-out item of the cell with this layout, if the list has one. */
    private fun item(layoutId: Int): View? = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        .firstOrNull { recycler.getChildViewHolder(it).itemViewType == layoutId }

    private companion object {
        /** Nicola Vitale, a forward of the sample squad. */
        const val FORWARD = "ttof7jyu5jsjc616i76bofbci"
    }
}
