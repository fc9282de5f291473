/*
 * Learn screen backed by LearnViewModel's state flow. It shows either the open article, when
 * openSlug is set, or a list made of a search row, the categories, a results header, any error and
 * the article cards. System back and the top-bar arrow both run one LearnContinueAction built from
 * onBack, the state and the model. Typing goes to updateQuery, and the search key and button both
 * call submitSearch. Search results, once present, replace the plain article list.
 */
package me.torrilix.merchant.feature.learn

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Learn: search, the categories, and their articles; an opened article is read as plain text.
 * With a null [viewModel] the screen takes the one Hilt gives it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LearnScreen(onBack: () -> Unit, viewModel: LearnViewModel?) {
    val model = viewModel ?: hiltViewModel()
    val state = model.state.collectAsState()
    // The action is remembered per model and onBack and given the State object rather than a
    // snapshot, so it reads the current value whenever it is invoked.
    val action = remember(model, onBack) { LearnContinueAction(onBack, state, model) }
    // One lambda serves both BackHandler and the top-bar button, so both back paths behave the
    // same.
    val back: () -> Unit = { action.invoke() }
    BackHandler(onBack = back)
    val s = state.value
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(s.openTitle ?: "Learn") },
                navigationIcon = { IconButton(onClick = back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") } },
            )
        },
    ) { padding ->
        if (s.openSlug != null) {
            // While the article loads, a spinner shows. Afterwards its text shows, falling back to
            // the error and then to an empty string.
            Box(Modifier.fillMaxSize().padding(padding).padding(16.dp).testTag("learn_article")) {
                if (s.articleLoading) CircularProgressIndicator()
                else Text(s.articleText ?: s.error.orEmpty(), Modifier.verticalScroll(rememberScrollState()))
            }
            // Returning here keeps the list from being drawn under an open article.
            return@Scaffold
        }
        val categories = LearnModelsKt.getLearnCategories()
        // A non-null searchResults wins even when empty, so a search with no hits shows no
        // articles rather than the unfiltered list.
        val articles = s.searchResults ?: s.articles
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = s.query,
                        onValueChange = model::updateQuery,
                        modifier = Modifier.weight(1f).testTag("learn_query"),
                        placeholder = { Text("Search articles") },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = { model.submitSearch() }),
                    )
                    Button(onClick = model::submitSearch) { Text("Search") }
                }
            }
            // Categories are listed only while no search results are held.
            if (s.searchResults == null) {
                val row = LearnItemContent(categories, model, state)
                // LearnItemContent is built once per composition and invoked for each category
                // index.
                items(categories.size) { index -> with(row) { invoke(index) } }
            }
            item { with(LearnResultsHeader(state)) { invoke() } }
            s.error?.let { error -> item { with(LearnErrorText(error)) { invoke() } } }
            // While isLoading is set, a spinner replaces the article cards.
            if (s.isLoading) {
                item { CircularProgressIndicator() }
            } else {
                items(articles.size) { index ->
                    val article = articles[index]
                    // Each card opens its article through LearnArticleOpenAction, which gets the
                    // model and that row's article.
                    Card(Modifier.fillMaxWidth().clickable(onClick = LearnArticleOpenAction(model, article))) {
                        androidx.compose.foundation.layout.Column { with(LearnArticleCardContent(article)) { invoke() } }
                    }
                }
            }
        }
    }
}
