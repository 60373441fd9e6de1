// Resets and seeds the local Parse Server (REST API, master key) with sample watch faces, and
// writes their images (PNG) and face files (.bin) into files/ (served at /files by server.js).
// Settings come from env.sh (start.sh sources it and runs this script).
const fs = require('fs');
const path = require('path');
const zlib = require('zlib');

function env(name) {
  const value = process.env[name];
  if (!value) throw new Error(name + ' is not set: source env.sh (start.sh does)');
  return value;
}
const URL = env('PARSE_URL');
const FILES_DIR = env('FILES_DIR');
const FILES_URL = env('FILES_URL');
const HEADERS = {
  'X-Parse-Application-Id': env('PARSE_APP_ID'),
  'X-Parse-Master-Key': env('PARSE_MASTER_KEY'),
  'Content-Type': 'application/json',
};

const LANGUAGES = ['English', 'Russian', 'Spanish', 'Portuguese', 'Italian', 'German', 'Multilingual'];
const CATEGORIES = ['animals', 'anime', 'animated', 'big numbers', 'brands', 'childish', 'movies',
  'games', 'nature', 'sports', 'others'];
// 14-step pattern, 5 times over 70 faces: Alice 25, Bob 20, Carol 10, Dave 10, Erin 5.
const AUTHORS = ['Alice', 'Bob', 'Alice', 'Carol', 'Bob', 'Alice', 'Dave', 'Alice', 'Bob', 'Carol',
  'Alice', 'Erin', 'Bob', 'Dave'];
const COLORS = [[220, 40, 40], [40, 170, 60], [40, 80, 220], [240, 200, 30], [160, 60, 200], [30, 190, 200]];
const FACES = 70;

// Faces in creation order (oldest first): "Broken Face" (its file lacks the HMDIAL header), then
// "Face 01" .. "Face 70". Downloads are distinct and not in creation order.
function faceRows() {
  const rows = [{
    title: 'Broken Face', author: 'Zed', language: 'English', type: 'Digital', category: 'others',
    specification: 'Band 5', timeformat: '24h', background: 'Dark', downloads: 1, file: 'broken',
  }];
  for (let i = 1; i <= FACES; i++) {
    const n = String(i).padStart(2, '0');
    rows.push({
      title: 'Face ' + n,
      author: AUTHORS[(i - 1) % AUTHORS.length],
      language: LANGUAGES[(i - 1) % LANGUAGES.length],
      type: i % 3 === 0 ? 'Analog' : 'Digital',
      category: CATEGORIES[(i - 1) % CATEGORIES.length],
      specification: 'Band 5',
      timeformat: i % 2 === 0 ? '12h' : '24h',
      background: i % 4 === 0 ? 'Light' : 'Dark',
      downloads: ((i * 37) % 71) * 10 + 3, // a permutation of 13..703
      file: 'face-' + n,
    });
  }
  return rows;
}

const crc32 = zlib.crc32 || ((buf) => {
  let c = ~0;
  for (const b of buf) {
    c ^= b;
    for (let k = 0; k < 8; k++) c = (c >>> 1) ^ (0xedb88320 & -(c & 1));
  }
  return ~c >>> 0;
});

// A 64x64 PNG of one colour.
function png([r, g, b]) {
  const size = 64;
  const row = Buffer.alloc(1 + size * 3); // filter byte 0, then RGB pixels
  for (let x = 0; x < size; x++) row.set([r, g, b], 1 + x * 3);
  const chunk = (type, data) => {
    const body = Buffer.concat([Buffer.from(type, 'ascii'), data]);
    const len = Buffer.alloc(4);
    len.writeUInt32BE(data.length);
    const crc = Buffer.alloc(4);
    crc.writeUInt32BE(crc32(body) >>> 0);
    return Buffer.concat([len, body, crc]);
  };
  const ihdr = Buffer.alloc(13);
  ihdr.writeUInt32BE(size, 0);
  ihdr.writeUInt32BE(size, 4);
  ihdr.set([8, 2, 0, 0, 0], 8); // 8-bit RGB
  return Buffer.concat([
    Buffer.from([0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a]),
    chunk('IHDR', ihdr),
    chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(size).fill(row)))),
    chunk('IEND', Buffer.alloc(0)),
  ]);
}

// A face file: the 6-byte HMDIAL header, then 300..3100 bytes of filler.
function faceFile(i) {
  const body = Buffer.alloc(300 + i * 40);
  for (let k = 0; k < body.length; k++) body[k] = (k * 31 + i) & 0xff;
  return Buffer.concat([Buffer.from('HMDIAL', 'ascii'), body]);
}

async function rest(method, route, body) {
  const res = await fetch(URL + route, { method, headers: HEADERS, body: body && JSON.stringify(body) });
  const json = await res.json();
  if (!res.ok) throw Object.assign(new Error(method + ' ' + route + ': ' + JSON.stringify(json)), { json });
  return json;
}

const sleep = (ms) => new Promise((resolve) => setTimeout(resolve, ms));

const CLP = {
  find: { '*': true }, get: { '*': true }, count: { '*': true }, create: { '*': true },
  update: { '*': true }, delete: {}, addField: {}, protectedFields: { '*': [] },
};
const SCHEMAS = {
  watchFacesBand5: Object.fromEntries([
    ...['image', 'url', 'title', 'author', 'language', 'type', 'category', 'specification',
      'timeformat', 'background'].map((f) => [f, { type: 'String' }]),
    ['downloads', { type: 'Number' }],
  ]),
  Reports: { faceId: { type: 'String' }, reportsCount: { type: 'Number' } },
};

async function main() {
  // Files.
  fs.rmSync(FILES_DIR, { recursive: true, force: true });
  fs.mkdirSync(FILES_DIR, { recursive: true });
  const rows = faceRows();
  rows.forEach((row, i) => {
    fs.writeFileSync(path.join(FILES_DIR, row.file + '.png'),
      png(i === 0 ? [128, 128, 128] : COLORS[(i - 1) % COLORS.length]));
    fs.writeFileSync(path.join(FILES_DIR, row.file + '.bin'),
      i === 0 ? Buffer.from('PK\u0003\u0004 this is not a watch face file\n'.repeat(8), 'latin1') : faceFile(i));
  });

  // Reset: drop the rows, then the (now empty) classes, so this can be re-run.
  for (const name of Object.keys(SCHEMAS)) {
    await rest('DELETE', '/purge/' + name).catch(() => {});
    await rest('DELETE', '/schemas/' + name).catch(() => {});
  }
  // Schemas (Parse Server refuses client class creation).
  for (const [name, fields] of Object.entries(SCHEMAS)) {
    await rest('POST', '/schemas/' + name, { className: name, fields, classLevelPermissions: CLP });
  }

  // Rows, one request at a time so createdAt increases in this order.
  let last = '';
  for (const { file, ...row } of rows) {
    row.image = FILES_URL + '/' + file + '.png';
    row.url = FILES_URL + '/' + file + '.bin';
    const { createdAt } = await rest('POST', '/classes/watchFacesBand5', row);
    if (!(createdAt > last)) throw new Error('createdAt did not increase at ' + row.title);
    last = createdAt;
    await sleep(3);
  }
  console.log('seeded ' + rows.length + ' watch faces and ' + rows.length * 2 + ' files in ' + FILES_DIR);
}

main().catch((e) => {
  console.error(e.message || e);
  process.exit(1);
});
