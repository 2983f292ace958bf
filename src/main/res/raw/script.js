// Sends each form to /action without leaving the page and shows the server's answer.
$(function () {
    $('form').on('submit', function (e) {
        e.preventDefault();
        var form = $(this);
        $.post('/action', form.serialize())
            .done(function (text) { $('#result').text(form.find('[name=do]').val() + ': ' + text); })
            .fail(function (xhr) { $('#result').text('error ' + xhr.status); });
    });
});
